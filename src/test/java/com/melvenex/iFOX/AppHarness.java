package com.melvenex.iFOX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvenex.iFOX.core.local.ActivityService;
import com.melvenex.iFOX.protobuf.LoginAns;
import com.melvenex.iFOX.protobuf.LoginReq;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.UserPlatformInfo;
import com.melvenex.iFOX.ui.main.AddFriendActivity;
import com.melvenex.iFOX.ui.main.GroupListActivity;
import com.melvenex.iFOX.ui.main.LoginActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;
import com.melvenex.iFOX.ui.main.RecentMessageInfoActivity;
import com.melvenex.iFOX.ui.main.SearchFriendActivity;
import com.melvenex.iFOX.ui.main.UserInfoActivity;
import com.melvenex.iFOX.ui.main.WalletInfoActivity;
import com.melvenex.iFOX.ui.main.fragment.FriendInfoFragment;
import com.melvenex.iFOX.ui.main.fragment.RecentContactFragment;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.swapshop.library.utils.Md5Helper;
import com.squareup.wire.Message;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import imserver.Frame;
import imserver.ImServer;

/**
 * Shared set-up of the job tests: the server stand-in on 127.0.0.1:8180 (surefire sets ifox.server.host), the app
 * started from its launcher, the host's part of Android (binding ActivityService, building the activity an intent
 * starts) and waiting for the server's replies while the main looper runs.
 */
public final class AppHarness {

    public static final String ALICE_PHONE = "13800000001";

    private AppHarness() {
    }

    public static ImServer startServer() throws IOException {
        try (InputStream seed = new FileInputStream("stubs/imserver/seed.txt")) {
            ImServer server = ImServer.fromSeed(seed);
            server.start(8180);
            return server;
        }
    }

    /** Android creates ActivityService for the screens that bind it. */
    public static ActivityService bindService() {
        Application app = RuntimeEnvironment.getApplication();
        // the device's notification sound, which the app rings for a new message
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_NOTIFICATION_URI),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        ActivityService service = Robolectric.buildService(ActivityService.class).create().startCommand(0, 1).get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ActivityService.class),
                service.onBind(null));
        return service;
    }

    /** Starts the launcher activity the manifest names. */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        CONTROLLERS.add(controller);
        T activity = controller.get();
        inFront(activity);
        idle();
        return activity;
    }

    /** The system's running-task list, which the app reads to tell whether it is in front. */
    public static void inFront(Activity activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        task.baseActivity = activity.getComponentName();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }

    /** Waits until the app starts an activity of the expected class, and builds it. */
    public static <T extends Activity> T next(final Class<T> expected) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent intent;
                while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    if (intent.getComponent() != null
                            && expected.getName().equals(intent.getComponent().getClassName())) {
                        started[0] = intent;
                        return true;
                    }
                }
                return false;
            }
        });
        return start(started[0]);
    }

    /** Runs the main looper until the condition holds, while the socket threads deliver replies. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
            // the screen's own delayed steps (panels, animations) see the same time pass
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        fail("timed out");
    }

    public static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // seen: the next wait needs a new toast
        ShadowToast.reset();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Android destroys the activities that finished (their event subscriptions end in onDestroy)
        for (Iterator<ActivityController<?>> it = CONTROLLERS.iterator(); it.hasNext(); ) {
            ActivityController<?> controller = it.next();
            if (controller.get().isFinishing()) {
                it.remove();
                controller.pause().stop().destroy();
            }
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        // the screen lays out what the text shows or hides before the next tap
        idle();
    }

    public static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The host brings a screen back to the front once the screen started over it has finished. */
    public static void backTo(Activity activity) {
        for (ActivityController<?> controller : CONTROLLERS) {
            if (controller.get() == activity) {
                controller.pause().resume();
            }
        }
        inFront(activity);
        idle();
    }

    /** A tap as the user makes it: only on a view that shows on the screen with a size. */
    public static void tap(View view) {
        if (view != null && view.isLayoutRequested()) {
            // the screen draws its next frame before a finger can reach what it just added
            later(20);
        }
        if (!shownWithSize(view)) {
            fail("nothing shown to tap: " + view);
        }
        view.performClick();
        idle();
    }

    private static boolean shownWithSize(View view) {
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** From the launcher: LoginActivity, phone and password typed, login clicked, MainActivity shown. */
    public static MainActivity login(String phone, String password) throws Exception {
        bindService();
        launch();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.login_et_username, phone);
        type(login, R.id.login_et_password, password);
        click(login, R.id.login_btn_login);
        return next(MainActivity.class);
    }


    /** A tap on a tab button of MainActivity (its inner container takes the click). */
    public static void tab(Activity main, int tabId) {
        tap(main.findViewById(tabId).findViewById(R.id.tab_btn_container));
    }

    /** The row a list shows at position, laid out as the screen would draw it. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap on the text the user sees: the nearest view around it that takes clicks. */
    public static void clickText(final View root, final String text) throws Exception {
        waitFor(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    public static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The window of the dialog the screen shows with this text, once it shows. */
    public static View dialog(final String text) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The "我" tab, then its wallet entry (shown once the function list has the wallet on). */
    public static WalletInfoActivity openWallet(final MainActivity main) throws Exception {
        tab(main, R.id.main_tab_my);
        waitFor(() -> main.findViewById(R.id.wallet).isShown());
        click(main, R.id.wallet);
        return next(WalletInfoActivity.class);
    }

    /** The content of the popup window the screen shows, once it shows. */
    public static View popup() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** The contacts tab's page (the pager keeps the other tabs' pages beside it). */
    public static View contacts(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FriendInfoFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** From the contacts tab: the friend's row, then "发消息" on the friend's profile. */
    public static MessageActivity chatWith(MainActivity main, String nickname) throws Exception {
        tab(main, R.id.main_tab_friend);
        clickText(contacts(main), nickname);
        UserInfoActivity user = next(UserInfoActivity.class);
        waitFor(() -> user.findViewById(R.id.user_btn_send_message).isShown());
        click(user, R.id.user_btn_send_message);
        return next(MessageActivity.class);
    }

    /** From the contacts tab: the saved groups, then the group's row. */
    public static MessageActivity groupChat(MainActivity main, String name) throws Exception {
        tab(main, R.id.main_tab_friend);
        clickText(contacts(main), "已保存的群聊列表");
        clickText(screen(next(GroupListActivity.class)), name);
        return next(MessageActivity.class);
    }

    /** The host hands the result a finished screen set back to the screen that started it for a result. */
    public static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /** The "+" panel of a chat, then one of its entries. */
    public static void chatOperation(MessageActivity chat, String title) throws Exception {
        click(chat, R.id.show_add_photo_btn);
        clickText(chat.findViewById(R.id.message_operation), title);
    }

    /** The texts the user sees under the view (shown TextViews, depth first), one per line. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** Taps the text the user sees on the screen (not in an input field): the nearest view holding it that reacts to a tap. */
    public static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            fail("nothing to tap shows " + text);
        }
        tap(view);
    }

    /** The user pressed Home: the launcher's task is in front of the app's. */
    public static void home() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.android.launcher3", "com.android.launcher3.Launcher");
        task.baseActivity = task.topActivity;
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }

    /** An implicit intent from outside the app (a browser, another app), given the activity its filters match. */
    public static Intent resolve(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        return intent.setComponent(app.getPackageManager().resolveActivity(intent, 0).getComponentInfo()
                .getComponentName());
    }

    /** Waits until the app starts an activity of the class named (its own or another app's), and gives its intent. */
    public static Intent started(final String className) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null && started[0].getComponent() != null
                        && className.equals(started[0].getComponent().getClassName());
            }
        });
        return started[0];
    }

    /** The view under root whose text is text (a list row, a popup item, a dialog button). */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Another user's own phone: logs in on its own connection, sends one request and gives the answer's body. */
    public static byte[] fromOtherPhone(String phone, String password, int command, Message request)
            throws IOException {
        try (Socket socket = new Socket("127.0.0.1", 8180)) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            Frame login = new Frame();
            login.command = 1005;
            login.body = new LoginReq.Builder().login_info(new UserPlatformInfo.Builder().login_type(0).login_id(phone)
                    .login_passwd_token(Md5Helper.encode(password)).build()).build().encode();
            socket.getOutputStream().write(login.encode());
            LoginAns ans = LoginAns.ADAPTER.decode(Frame.read(in).body);
            Frame frame = new Frame();
            frame.command = command;
            frame.uid = ans.user_info.uid;
            frame.token = ans.user_login_token.toByteArray();
            frame.body = request.encode();
            socket.getOutputStream().write(frame.encode());
            return Frame.read(in).body;
        }
    }

    /** What a second client does with the upload URL command 1051 gives it: the file's URL in the file store. */
    public static String upload(ImServer server, byte[] bytes) throws IOException {
        String url = server.files.url(Md5Helper.encode(bytes));
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setRequestMethod("PUT");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(bytes);
        }
        assertEquals(200, http.getResponseCode());
        return url;
    }

    public static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Long-presses the list row showing text. */
    public static void longClickText(View root, String text) {
        View view = findText(root, text);
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!shownWithSize(view)) {
            fail("nothing shown to hold: " + text);
        }
        view.performLongClick();
        idle();
    }

    /** Opens the chat from its row on the recent tab, named after the other side. */
    public static MessageActivity openRecentChat(MainActivity main, final String name) throws Exception {
        View list = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            list = fragment instanceof RecentContactFragment ? fragment.getView() : list;
        }
        final View recent = list;
        waitFor(() -> findText(recent, name) != null);
        clickText(recent, name);
        return next(MessageActivity.class);
    }

    /** The list row (child of its RecyclerView) that holds the view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A text message from one user to another, sent by the server as it sends any message. */
    public static MsgInfo textFrom(ImServer server, int from, int to, String text) {
        return server.deliverMessage(new MsgInfo.Builder().is_group_msg(0).from_id(from).to_id(to).msg_show_type(1)
                .msg_content(new MsgContentInfo.Builder().msg_content_type(1).string_content(text).build()));
    }

    /** A finger drag on the view by dy pixels: down pulls to refresh, up (negative) pulls to load more. */
    public static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /** Clicks the header's right entry: the text a screen added with its own listener, else the container. */
    public static void clickHeaderRight(Activity activity) {
        LinearLayout right = (LinearLayout) activity.findViewById(R.id.tab_right);
        View last = right.getChildAt(right.getChildCount() - 1);
        tap(last != null && last.hasOnClickListeners() ? last : right);
    }

    /** Confirms the alert DialogUtil shows last. */
    public static void confirmDialog() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tt_alert_confirm));
    }

    /** The row of a list that shows the text, once the list laid it out; null if none does. */
    public static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static View waitForRow(final RecyclerView list, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(list, text) != null;
            }
        });
        return row(list, text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }


    /** The row at the adapter position, once the list laid it out. */
    public static View rowAt(RecyclerView list, int position) {
        row(list, "");
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static RecyclerView recentList(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecentContactFragment) {
                return ((WithEmptyViewRefreshRecyclerView) fragment.getView().findViewById(R.id.tt_recycler_view))
                        .getRecyclerView();
            }
        }
        return null;
    }

    /** The conversations tab's row of the chat: the chat, and its details from the header. */
    public static RecentMessageInfoActivity openChatDetails(MainActivity main, String name) throws Exception {
        click(main, R.id.main_tab_recent);
        tap(waitForRow(recentList(main), name));
        clickHeaderRight(next(MessageActivity.class));
        return next(RecentMessageInfoActivity.class);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The contacts tab's "add friend" row, its search row: the search screen. */
    public static SearchFriendActivity openSearch(MainActivity main) throws Exception {
        click(main, R.id.main_tab_friend);
        click(main, R.id.item_add_user);
        AddFriendActivity add = next(AddFriendActivity.class);
        click(add, R.id.search_friend);
        return next(SearchFriendActivity.class);
    }

    /** The device's gallery (MediaStore) holding one picture, which the app's photo picker lists and opens. */
    public static void galleryHoldsAPicture() throws IOException {
        galleryHolds(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
    }

    public static void galleryHolds(Bitmap bitmap) throws IOException {
        final File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.picture = picture;
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(Gallery.class).create(info);
        // its bytes come through the resolver's stream, as a ParcelFileDescriptor does on a device
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), () -> {
                    try {
                        return new FileInputStream(picture);
                    } catch (FileNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Environment.getExternalStorageDirectory().mkdirs();
    }

    /** A device content provider that the test fills: it answers queries and changes nothing. */
    public abstract static class ReadOnlyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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

    public static class Gallery extends ReadOnlyProvider {
        static File picture;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = MediaStore.Images.Media._ID.equals(projection[i]) ? (Object) 1L
                            : MediaStore.Images.Media.DATA.equals(projection[i]) ? picture.getPath() : "Camera";
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }
    }

    /** Lets the app's delayed steps (postDelayed) run, as that much time would pass. */
    public static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The first view of the class under root. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return (T) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
    private static final List<ActivityController<?>> CONTROLLERS = new ArrayList<ActivityController<?>>();

    /** From the launcher: LoginActivity switched to SMS login, the code the server sent typed, MainActivity shown. */
    public static MainActivity loginBySms(final ImServer server, final String phone) throws Exception {
        bindService();
        launch();
        LoginActivity login = next(LoginActivity.class);
        click(login, R.id.tt_activity_login_login_type);
        type(login, R.id.login_et_username, phone);
        click(login, R.id.login_tv_get_auth_code);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastSmsCode(phone) != null;
            }
        });
        type(login, R.id.login_et_password, server.lastSmsCode(phone));
        click(login, R.id.login_btn_login);
        return next(MainActivity.class);
    }

    /** The conversations tab of MainActivity (RecentContactFragment's list). */
    public static View recentTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecentContactFragment) {
                return fragment.getView();
            }
        }
        return null;
    }
}
