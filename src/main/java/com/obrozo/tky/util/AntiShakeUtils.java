/*
 * Keeps one click limiter per View in a weak map, creating it on the first check, so a View's
 * entry can be collected once nothing else references that View.
 */
package com.obrozo.tky.util;

import android.view.View;

import com.bridavio.mars.baselibrary.util.EffectiveClick;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 防止重复点击: 每个 View 一个 EffectiveClick
 */
public class AntiShakeUtils {

    /**
     * WeakHashMap keys let a View and its EffectiveClick be garbage-collected once the View is
     * gone.
     */
    private static final Map<View, EffectiveClick> CLICKS = new WeakHashMap<>();

    /**
     * 距这个 View 上一次有效点击不到 1 秒, 返回 true (这次点击无效)
     */
    public static boolean isInvalidClick(View view) {
        // A null view never counts as a repeat click.
        if (view == null) {
            return false;
        }
        EffectiveClick effectiveClick = CLICKS.get(view);
        if (effectiveClick == null) {
            effectiveClick = EffectiveClick.create();
            CLICKS.put(view, effectiveClick);
        }
        return effectiveClick.isRedundantClick();
    }
}
