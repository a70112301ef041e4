/*
 * Holds the receiver and one broadcast Intent from creation, so the Intent can be processed later
 * on whichever thread runs it. run hands both to the static MessageSaverReceiver.handleReceived.
 */
package unnamed;

import android.content.Intent;

import org.evriro.android.receiver.MessageSaverReceiver;

/**
 * Saves the chat message of one received broadcast on MessageSaverReceiver's executor.
 */
public final class MessageSaverTask implements Runnable {
    private final MessageSaverReceiver receiver;
    private final Intent intent;

    private MessageSaverTask(MessageSaverReceiver receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }

    public static Runnable create(MessageSaverReceiver receiver, Intent intent) {
        return new MessageSaverTask(receiver, intent);
    }

    @Override
    public void run() {
        MessageSaverReceiver.handleReceived(receiver, intent);
    }
}
