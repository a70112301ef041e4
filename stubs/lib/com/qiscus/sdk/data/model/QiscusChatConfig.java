package com.qiscus.sdk.data.model;

import android.content.Context;

/**
 * Stand-in for the Qiscus chat SDK's QiscusChatConfig: the look of the chat screens (colour and
 * drawable resource ids), the mention and delete settings, the forward and comment-info handlers
 * and the listener told when a chat notification is tapped. Setters return the config for chaining;
 * the stand-in's chat screen and activity read the values.
 */
public class QiscusChatConfig {
    /** Told which comment's notification was tapped. */
    public interface NotificationClickListener {
        void onClick(Context context, QiscusComment comment);
    }

    private int titleColor, statusBarColor, toolbarColor, backgroundColor, linkColor;
    private int rightBubbleColor, rightTextColor, leftBubbleColor, leftTextColor;
    private int rightSecondaryColor, leftSecondaryColor, leftPrimaryColor;
    private int emoticonIcon, attachmentIcon, sendIcon, welcomeIcon, logo, logoSmall;
    private boolean enabled, typingEnabled;
    private QiscusMentionConfig mentionConfig = new QiscusMentionConfig();
    private QiscusDeleteCommentConfig deleteCommentConfig = new QiscusDeleteCommentConfig();
    private ForwardCommentHandler forwardCommentHandler;
    private CommentInfoHandler commentInfoHandler;
    private NotificationClickListener listener;

    public QiscusChatConfig setTitleColor(int colorRes) { titleColor = colorRes; return this; }
    public QiscusChatConfig setStatusBarColor(int colorRes) { statusBarColor = colorRes; return this; }
    public QiscusChatConfig setToolbarColor(int colorRes) { toolbarColor = colorRes; return this; }
    public QiscusChatConfig setBackgroundColor(int colorRes) { backgroundColor = colorRes; return this; }
    public QiscusChatConfig setLinkColor(int colorRes) { linkColor = colorRes; return this; }
    public QiscusChatConfig setRightBubbleColor(int colorRes) { rightBubbleColor = colorRes; return this; }
    public QiscusChatConfig setRightTextColor(int colorRes) { rightTextColor = colorRes; return this; }
    public QiscusChatConfig setLeftBubbleColor(int colorRes) { leftBubbleColor = colorRes; return this; }
    public QiscusChatConfig setLeftTextColor(int colorRes) { leftTextColor = colorRes; return this; }
    public QiscusChatConfig setRightSecondaryColor(int colorRes) { rightSecondaryColor = colorRes; return this; }
    public QiscusChatConfig setLeftSecondaryColor(int colorRes) { leftSecondaryColor = colorRes; return this; }
    public QiscusChatConfig setLeftPrimaryColor(int colorRes) { leftPrimaryColor = colorRes; return this; }
    public QiscusChatConfig setEmoticonIcon(int drawableRes) { emoticonIcon = drawableRes; return this; }
    public QiscusChatConfig setAttachmentIcon(int drawableRes) { attachmentIcon = drawableRes; return this; }
    public QiscusChatConfig setSendIcon(int drawableRes) { sendIcon = drawableRes; return this; }
    public QiscusChatConfig setWelcomeIcon(int drawableRes) { welcomeIcon = drawableRes; return this; }
    public QiscusChatConfig setLogo(int drawableRes) { logo = drawableRes; return this; }
    public QiscusChatConfig setLogoSmall(int drawableRes) { logoSmall = drawableRes; return this; }
    /** Whether chat notifications are shown. */
    public QiscusChatConfig setEnabled(boolean on) { enabled = on; return this; }
    public QiscusChatConfig setTypingEnabled(boolean on) { typingEnabled = on; return this; }
    public QiscusChatConfig setOptions(QiscusMentionConfig config) { mentionConfig = config; return this; }
    public QiscusChatConfig setListener(NotificationClickListener l) { listener = l; return this; }
    public QiscusChatConfig setForwardCommentHandler(ForwardCommentHandler h) { forwardCommentHandler = h; return this; }
    public QiscusChatConfig setCommentInfoHandler(CommentInfoHandler h) { commentInfoHandler = h; return this; }

    /** Carousel card colours (resource ids): title, description, button text and button background. */
    public int getCarouselTitleTextColor() { return android.R.color.black; }
    public int getCarouselDescriptionTextColor() { return android.R.color.darker_gray; }
    public int getCarouselButtonsTextColor() { return android.R.color.white; }
    public int getCarouselButtonsBackgroundColor() { return android.R.color.holo_blue_dark; }

    public int getTitleColor() { return titleColor; }
    public int getStatusBarColor() { return statusBarColor; }
    public int getToolbarColor() { return toolbarColor; }
    public int getBackgroundColor() { return backgroundColor; }
    public int getLinkColor() { return linkColor; }
    public int getRightBubbleColor() { return rightBubbleColor; }
    public int getRightTextColor() { return rightTextColor; }
    public int getLeftBubbleColor() { return leftBubbleColor; }
    public int getLeftTextColor() { return leftTextColor; }
    public int getRightSecondaryColor() { return rightSecondaryColor; }
    public int getLeftSecondaryColor() { return leftSecondaryColor; }
    public int getLeftPrimaryColor() { return leftPrimaryColor; }
    public int getEmoticonIcon() { return emoticonIcon; }
    public int getAttachmentIcon() { return attachmentIcon; }
    public int getSendIcon() { return sendIcon; }
    public int getWelcomeIcon() { return welcomeIcon; }
    public int getLogo() { return logo; }
    public int getLogoSmall() { return logoSmall; }
    public boolean isEnabled() { return enabled; }
    public boolean isTypingEnabled() { return typingEnabled; }
    public NotificationClickListener getListener() { return listener; }

    public boolean isForwardVisible() { return forwardCommentHandler != null; }
    public boolean isInfoVisible() { return commentInfoHandler != null; }
    /** Sharing works on attachments already downloaded; always offered. */
    public boolean isShareVisible() { return true; }
    public QiscusMentionConfig getCopySettings() { return mentionConfig; }
    public QiscusDeleteCommentConfig getChatStyle() { return deleteCommentConfig; }
    public ForwardCommentHandler getForwardHandler() { return forwardCommentHandler; }
    public CommentInfoHandler getCommentInfoHandler() { return commentInfoHandler; }
}
