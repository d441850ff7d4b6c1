package com.obrozo.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obrozo.cc.global.HttpRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the phone: runs the app under Robolectric from the manifest's launcher activity (or
 * -Dapp.activity), follows the activities and services the app starts, plays the steps given in
 * -Dapp.steps ("type:id=text;click:id;row:listId=index[/childId];phone:offhook;wait:ms;shot:name",
 * separated by ';'; phone: sets the phone's call state, idle, ringing or offhook; wait: also moves the main
 * looper's clock on by ms, so delayed tasks and timers run), prints each toast when it shows, and at the
 * end (and at each shot) writes a PNG of the screen under target/ and prints the texts that show.
 * -Dapp.host sets the server address setting first. The phone has the contacts given in
 * -Dapp.contacts ("name:number,name:number") and grants the permissions the app asks for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    private Activity current;
    private final List<View> screens = new java.util.ArrayList<>();
    private final java.util.Deque<ActivityController<? extends Activity>> back = new java.util.ArrayDeque<>();
    private final java.util.Map<Activity, Intent> forResult = new java.util.HashMap<>();
    private int toastsPrinted;

    /** The phone's contacts, from -Dapp.contacts. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Unlike the system contacts provider, this query ignores the uri, selection,
            // arguments and sort order and returns every contact from -Dapp.contacts, putting the
            // name in the first projected column and the number in the second.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String contact : System.getProperty("app.contacts", "").split(",")) {
                String[] nameNumber = contact.split(":", 2);
                if (nameNumber.length == 2) {
                    cursor.addRow(new Object[]{nameNumber[0].trim(), nameNumber[1].trim()});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Unlike the system contacts provider, insert stores nothing and returns null, and
            // delete and update change nothing and report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        String host = System.getProperty("app.host", "");
        if (!host.isEmpty()) {
            HttpRequest.setHost(app, host);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String activity = System.getProperty("app.activity", "");
        if (activity.isEmpty()) {
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(intent, 0);
            activity = launchers.get(0).activityInfo.name;
        }
        intent.setClassName(app, activity.startsWith(".") ? app.getPackageName() + ".activity" + activity : activity);
        start(intent);
        for (String step : System.getProperty("app.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            String arg = step.substring(step.indexOf(':') + 1);
            if (step.startsWith("type:")) {
                String[] idText = arg.split("=", 2);
                ((TextView) find(idText[0])).setText(idText.length > 1 ? idText[1] : "");
            } else if (step.startsWith("click:")) {
                find(arg).performClick();
            } else if (step.startsWith("row:")) {
                String[] listRow = arg.split("[=/]");
                View row = ((ViewGroup) find(listRow[0])).getChildAt(Integer.parseInt(listRow[1]));
                (listRow.length > 2 ? row.findViewById(id(listRow[2])) : row).performClick();
            } else if (step.startsWith("phone:")) {
                String[] states = {"idle", "ringing", "offhook"};
                shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                        .setCallState(java.util.Arrays.asList(states).indexOf(arg));
            } else if (step.startsWith("wait:")) {
                idle(Long.parseLong(arg), true);
            } else if (step.startsWith("shot:")) {
                shot(arg);
            }
            idle(200, false);
        }
        idle(500, false);
        shot(System.getProperty("app.shot", "screenshot"));
    }

    private void start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("== start " + cls.getSimpleName() + " " + intent.getExtras());
        if (!back.isEmpty()) {
            back.peek().pause();
        }
        back.push(Robolectric.buildActivity(cls, intent).setup());
        current = back.peek().get();
        screens.add(current.getWindow().getDecorView());
    }

    private int id(String idName) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.obrozo.tky");
    }

    /** Looks in the windows in front (dialogs, pop-ups) first, then in the current activity. */
    private View find(String idName) {
        int id = id(idName);
        View view = null;
        ShadowWindowManagerImpl windowManager = Shadow.extract(current.getWindowManager());
        for (View window : windowManager.getViews()) {
            if (!screens.contains(window) && window.findViewById(id) != null) {
                view = window.findViewById(id);
            }
        }
        view = view != null ? view : current.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + current.getClass().getSimpleName());
        }
        return view;
    }

    /**
     * Runs the main looper for ms, starting what the app started meanwhile and printing its toasts.
     * With moveClock the looper's clock goes on by ms as well, in slices of 50 ms.
     */
    private void idle(long ms, boolean moveClock) throws Exception {
        long end = System.currentTimeMillis() + ms;
        long moved = 0;
        do {
            if (moveClock) {
                long slice = Math.min(50, ms - moved);
                shadowOf(Looper.getMainLooper()).idleFor(slice, TimeUnit.MILLISECONDS);
                moved += slice;
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            for (; toastsPrinted < toasts.size(); toastsPrinted++) {
                System.out.println("== toast " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsPrinted)), "text"));
            }
            Intent service;
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                Class<? extends Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                System.out.println("== service " + cls.getSimpleName());
                Robolectric.buildService(cls, service).create().startCommand(0, 1);
            }
            Intent next = shadowOf(current).getNextStartedActivity();
            ShadowActivity.IntentForResult result = shadowOf(current).getNextStartedActivityForResult();
            if (next != null && next.getComponent() != null) {
                start(next);
                if (result != null) {
                    forResult.put(current, next);
                }
            } else if (next != null) {
                System.out.println("== intent " + next.getAction() + " " + next.getData());
            }
            if (current.isFinishing() && back.size() > 1) {
                Activity done = current;
                back.pop().pause().destroy();
                current = back.peek().get();
                System.out.println("== back to " + current.getClass().getSimpleName());
                if (forResult.containsKey(done)) {
                    shadowOf(current).receiveResult(forResult.get(done), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                back.peek().resume();
            }
            Thread.sleep(50);
        } while (moveClock ? moved < ms : System.currentTimeMillis() < end);
    }

    private void shot(String name) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
        System.out.println("== screen " + current.getClass().getSimpleName() + (root == current.getWindow().getDecorView() ? "" : " (dialog)"));
        printTexts(root);
        View screen = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (root != screen) {
            canvas.drawARGB(120, 0, 0, 0);
            canvas.translate((screen.getWidth() - root.getWidth()) / 2f, (screen.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
        }
        File file = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + file.getAbsolutePath());
    }

    private void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
