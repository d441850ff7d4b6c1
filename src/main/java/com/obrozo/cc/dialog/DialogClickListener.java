/*
 * Abstract click listener that a dialog calls with an untyped item for selection, cancel and
 * commit. Each subclass must implement all three.
 */
package com.obrozo.cc.dialog;

/*
 * 自定义弹框点击回调
 * */
public abstract class DialogClickListener {

    public DialogClickListener() {
    }

    public abstract void onSingleItemSelected(Object item);

    public abstract void onCancelClick(Object item);

    public abstract void onCommitClick(Object item);
}
