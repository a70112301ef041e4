/*
 * Builds a new component on each call, so cached objects are never shared between calls.
 */
package unnamed;

import android.content.Context;

public class MessageListComponentFactory {
    public static MessageListInjector create(Context context){
        return  MessageListComponent.builder()
                .module(new ChatModule(context))
                .build();
    }
}
