/*
 * The entry point MessageListComponent implements to fill a MessageListFragment's injected fields.
 */
package unnamed;

import org.evriro.android.features.chat.MessageListFragment;

public interface MessageListInjector {
    void inject(MessageListFragment RoomListFragment);
}
