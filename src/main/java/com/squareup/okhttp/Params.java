/*
 * Gathers request parameters in insertion order. Text, numbers and booleans become plain fields,
 * other non-null objects become fields holding their fastjson text, and Files are kept apart for
 * upload. toUrl puts the fields into a query string, while toBody builds a form or, when files are
 * present, a multipart body. Adding the same key twice sends both values.
 */
package com.squareup.okhttp;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 请求参数。文字、数字、布尔原样发送，File 作为上传文件，列表和对象发送其 JSON 文本；null 不发送。
 */
public class Params {

    /**
     * Key and string value pairs; a key may repeat.
     */
    private final List<String[]> mFields = new ArrayList<>();
    /**
     * Key and File pairs, used only by multipart bodies.
     */
    private final List<Object[]> mFiles = new ArrayList<>();

    public Params add(String key, Object value) {
        // Files are tested first, so they never turn into JSON. Example: a List of 1 and 2 is sent
        // as "[1,2]", and null adds nothing.
        if (value instanceof File) {
            mFiles.add(new Object[]{key, value});
        } else if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
            mFields.add(new String[]{key, value.toString()});
        } else if (value != null) {
            mFields.add(new String[]{key, JSON.toJSONString(value)});
        }
        return this;
    }

    /** GET：参数放在地址后面 */
    HttpUrl toUrl(String url) {
        // HttpUrl.get throws for a malformed URL; query names and values are percent-encoded by
        // the builder.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (String[] field : mFields) {
            builder.addQueryParameter(field[0], field[1]);
        }
        return builder.build();
    }

    /** POST：表单，有文件时为 multipart */
    RequestBody toBody() {
        // Without files the body is a URL-encoded form; with any file every field goes into the
        // multipart body as well.
        if (mFiles.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] field : mFields) {
                form.add(field[0], field[1]);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] field : mFields) {
            multipart.addFormDataPart(field[0], field[1]);
        }
        for (Object[] file : mFiles) {
            File f = (File) file[1];
            // The type is guessed from the file name, for example image/png for a.png, and an
            // unknown name falls back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(f.getName());
            multipart.addFormDataPart((String) file[0], f.getName(),
                    RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), f));
        }
        return multipart.build();
    }
}
