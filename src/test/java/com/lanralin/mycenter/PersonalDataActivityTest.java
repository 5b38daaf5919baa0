package com.lanralin.mycenter;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.lanralin.MainActivity;
import com.lanralin.R;
import com.lanralin.Screens;
import com.lanralin.app.AccountMgr;
import com.lanralin.login.LoginActivity;
import com.photo.PhotoPickerActivity;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.Params;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void aPickedPhotoIsUploadedAndSavedAsTheAvatar() throws Exception {
        // The phone's gallery: two pictures in MediaStore, the newer one listed first.
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        byte[] newer = "the newer photo".getBytes(StandardCharsets.UTF_8);
        addPicture(new File(pictures, "IMG_0001.png"), "the older photo".getBytes(StandardCharsets.UTF_8), 1000);
        addPicture(new File(pictures, "IMG_0002.png"), newer, 2000);

        Activity main = CentreTab.show("13900139000", "654321");
        final PersonalDataActivity personal = CentreTab.open(main, R.id.rel_include_login, PersonalDataActivity.class);
        PhotoPickerActivity picker = CentreTab.open(personal, R.id.rel_personal_data_photo, PhotoPickerActivity.class);
        ListView photos = (ListView) picker.findViewById(R.id.lv_photo_picker);
        assertEquals(2, photos.getAdapter().getCount());
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        assertTrue(picker.isFinishing());
        shadowOf(personal).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Screens.await(() -> "修改头像成功".equals(ShadowToast.getTextOfLatestToast()));
        String url = AccountMgr.getHeadPic(personal);
        assertTrue(url, url.startsWith("http://img.shop.example/upload/7/"));
        assertEquals(url, JSON.parseObject(CentreTab.call("Member/GetMemberInfo", new Params())).getString("HeadPic"));
        assertArrayEquals(newer, CentreTab.fetch(url));
        gallery.shutdown();
    }

    @Test
    public void logoutClearsTheAccountAndTheCentreShowsLoggedOutLeadingToLogin() throws Exception {
        Activity main = CentreTab.show("13800138000", "123456");
        PersonalDataActivity personal = CentreTab.open(main, R.id.rel_include_login, PersonalDataActivity.class);
        MainActivity again = CentreTab.open(personal, R.id.tv_login_exit, MainActivity.class);
        assertTrue(personal.isFinishing());
        assertFalse(AccountMgr.isLogin(again));
        assertEquals("", AccountMgr.getMemberId(again));
        assertEquals("", AuzHttp.SIG);

        again.findViewById(R.id.rb_me).performClick();
        View root = again.getWindow().getDecorView();
        assertTrue(Screens.shows(root, "登录/注册"));
        assertFalse(again.findViewById(R.id.tv_include_login_name).isShown());
        CentreTab.tap(again, R.id.rel_include_login);
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    private static void addPicture(File file, byte[] bytes, long dateAdded) throws Exception {
        Files.write(file.toPath(), bytes);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** MediaStore's images as a phone keeps them: a row for each picture with its file (_data) and when it was added. */
    public static class Gallery extends ContentProvider {
        private SQLiteDatabase images;

        @Override
        public boolean onCreate() {
            images = SQLiteDatabase.create(null);
            images.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return images.query("images", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, images.insert("images", null, values));
        }

        @Override
        public void shutdown() {
            images.close();
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
