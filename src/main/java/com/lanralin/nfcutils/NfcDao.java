/*
 * Prepares what an activity needs for NFC foreground dispatch, and turns a discovered tag's id
 * bytes into text. The four static fields match the adapter, PendingIntent, filter and tech-list
 * arguments of NfcAdapter.enableForegroundDispatch. Each construction overwrites them, so they
 * describe the most recently constructed page. readIdFromTag works on the Intent a tag delivers.
 */
package com.lanralin.nfcutils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.os.Build;

import java.io.IOException;

/**
 * NFC 前台调度用的适配器、PendingIntent、过滤器和技术列表，以及从标签 Intent 里读标签 ID
 */
public class NfcDao {
    /**
     * Null on devices without NFC hardware, as getDefaultAdapter returns null there.
     */
    public static NfcAdapter mNfcAdapter;
    /** 标签送回当前页面（SINGLE_TOP，走 onNewIntent） */
    public static PendingIntent mPendingIntent;
    /** TAG_DISCOVERED 接收所有标签 */
    public static IntentFilter[] mIntentFilter;
    /** 只有 TECH_DISCOVERED 过滤器才用技术列表，这里为 null */
    public static String[][] mTechList;

    public NfcDao(Activity activity) {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        // Targets the activity's own class, so a running instance receives the tag instead of a
        // new one starting.
        Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // 系统要往这个 Intent 里填标签数据，Android 12 起须为可变
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        mPendingIntent = PendingIntent.getActivity(activity, 0, intent, flags);
        mIntentFilter = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)};
        mTechList = null;
    }

    /**
     * 标签 ID 的十六进制大写串，如 04A224B2C15E80
     */
    public static String readIdFromTag(Intent intent) throws IOException {
        // EXTRA_ID holds the tag's identifier as raw bytes.
        byte[] id = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
        if (id == null) {
            throw new IOException("标签没有 ID");
        }
        // Each byte adds two characters, so a 7-byte id yields a 14-character string.
        StringBuilder sb = new StringBuilder();
        for (byte b : id) {
            // b & 0xFF turns the signed byte into the range 0..255, so byte -94 prints as A2
            // rather than as a negative number; %02X pads single digits, so 4 prints as 04.
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
