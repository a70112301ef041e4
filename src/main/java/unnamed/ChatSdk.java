package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Entry point of the in-app chat: initialised once by the application with the chat app id, it
 * holds the chat screens' configuration (colours, icons, handlers, the listener that opens a
 * chat from a message), the signed-in chat user and the cache of downloaded attachments.
 */
public final class ChatSdk {

    private static Context appContext;
    private static String appId;
    private static final Config config = new Config();

    private ChatSdk() {}

    public static void init(Context context, String chatAppId) {
        appContext = context.getApplicationContext();
        appId = chatAppId;
    }

    public static String getAppId() {
        return appId;
    }

    /** The configuration to fill in; the same object getChatConfig returns. */
    public static Config builder() {
        return config;
    }

    public static Config getChatConfig() {
        return config;
    }

    /** The chat user is the app's signed-in user. */
    public static User getCurrentUser() {
        return new User(AppPrefs.getUid(), AppPrefs.getUname());
    }

    /** FileProvider authority under which attachments are shared. */
    public static String getAuthority() {
        return appContext.getPackageName() + ".chat.provider";
    }

    public static FileCache getFileCache() {
        return new FileCache(new File(appContext.getCacheDir(), "chat"));
    }

    /** Downloaded attachments, one file per comment, named by the comment id. */
    public static final class FileCache {
        private final File dir;

        FileCache(File dir) {
            this.dir = dir;
        }

        /** The downloaded attachment of the comment, or null when it is not downloaded. */
        public File getFile(long commentId) {
            File[] files = dir.listFiles();
            if (files == null) return null;
            for (File file : files) {
                String name = file.getName();
                if (name.equals(String.valueOf(commentId)) || name.startsWith(commentId + ".")) return file;
            }
            return null;
        }
    }

    /** Chat screen settings; each setter returns the config for chaining. */
    public static final class Config {
        private int titleColor, statusBarColor, toolbarColor, backgroundColor, linkColor;
        private int rightBubbleColor, rightTextColor, leftBubbleColor, leftTextColor;
        private int rightSecondaryColor, leftSecondaryColor, leftPrimaryColor;
        private int emoticonIcon, attachmentIcon, sendIcon, welcomeIcon, logo, logoSmall;
        private boolean enabled, typingEnabled, forwardVisible, infoVisible, shareVisible = true;
        private ChatOptions options;
        private StartupCallback listener;
        private ChatStyle chatStyle;
        private CopySettings copySettings;
        private ForwardHandler forwardHandler;
        private CommentInfoHandler commentInfoHandler;

        public Config setTitleColor(int color) { titleColor = color; return this; }
        public Config setStatusBarColor(int color) { statusBarColor = color; return this; }
        public Config setToolbarColor(int color) { toolbarColor = color; return this; }
        public Config setBackgroundColor(int color) { backgroundColor = color; return this; }
        public Config setLinkColor(int color) { linkColor = color; return this; }
        public Config setRightBubbleColor(int color) { rightBubbleColor = color; return this; }
        public Config setRightTextColor(int color) { rightTextColor = color; return this; }
        public Config setLeftBubbleColor(int color) { leftBubbleColor = color; return this; }
        public Config setLeftTextColor(int color) { leftTextColor = color; return this; }
        public Config setRightSecondaryColor(int color) { rightSecondaryColor = color; return this; }
        public Config setLeftSecondaryColor(int color) { leftSecondaryColor = color; return this; }
        public Config setLeftPrimaryColor(int color) { leftPrimaryColor = color; return this; }
        public Config setEmoticonIcon(int res) { emoticonIcon = res; return this; }
        public Config setAttachmentIcon(int res) { attachmentIcon = res; return this; }
        public Config setSendIcon(int res) { sendIcon = res; return this; }
        public Config setWelcomeIcon(int res) { welcomeIcon = res; return this; }
        public Config setLogo(int res) { logo = res; return this; }
        public Config setLogoSmall(int res) { logoSmall = res; return this; }
        public Config setEnabled(boolean on) { enabled = on; return this; }
        public Config setTypingEnabled(boolean on) { typingEnabled = on; return this; }
        public Config setOptions(ChatOptions chatOptions) { options = chatOptions; return this; }
        public Config setListener(StartupCallback callback) { listener = callback; return this; }
        public Config setChatStyle(ChatStyle style) { chatStyle = style; return this; }
        public Config setCopySettings(CopySettings settings) { copySettings = settings; return this; }
        public Config setForwardCommentHandler(ForwardHandler handler) { forwardHandler = handler; forwardVisible = handler != null; return this; }
        public Config setCommentInfoHandler(CommentInfoHandler handler) { commentInfoHandler = handler; infoVisible = handler != null; return this; }

        public boolean isForwardVisible() { return forwardVisible; }
        public boolean isInfoVisible() { return infoVisible; }
        public boolean isShareVisible() { return shareVisible; }
        public ChatStyle getChatStyle() { return chatStyle; }
        public CopySettings getCopySettings() { return copySettings; }
        public ForwardHandler getForwardHandler() { return forwardHandler; }
        public CommentInfoHandler getCommentInfoHandler() { return commentInfoHandler; }
        public StartupCallback getListener() { return listener; }
    }
}
