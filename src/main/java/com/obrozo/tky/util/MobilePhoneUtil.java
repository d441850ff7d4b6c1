/*
 * Queries the phone-number rows of the device contacts and returns (name, number) pairs with
 * spaces and dashes stripped. A contact with several numbers yields several entries, and rows
 * without a number are skipped.
 */
package com.obrozo.tky.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.obrozo.tky.model.ContactUserName;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取手机通讯录
 */
public class MobilePhoneUtil {

    /**
     * 每个号码一条 (姓名, 号码), 需要通讯录权限
     */
    public static List<ContactUserName> getMobilePhoneList(Context context) {
        List<ContactUserName> list = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
        // A null cursor yields an empty list instead of an exception.
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                // Columns are read by index in projection order, 0 for name and 1 for number; for
                // example "138 1234-5678" becomes "13812345678".
                String number = cursor.getString(1);
                if (number != null) {
                    list.add(new ContactUserName(cursor.getString(0), number.replace(" ", "").replace("-", "")));
                }
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return list;
    }
}
