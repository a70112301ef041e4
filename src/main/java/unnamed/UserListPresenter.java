package unnamed;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.util.Log;
import android.widget.ListView;

import java.util.List;

public class UserListPresenter extends BaseApiPresenter<ChatListView> {
    private final Paginator pager;
    private final MessageApi chatService;

    public UserListPresenter(Paginator pager, MessageApi chatService) {
        this.pager = pager;
        this.chatService = chatService;
    }

    public void refresh(boolean reload) {
        load(reload, false);
    }

    private void load(boolean reload, boolean loadSilently) {
        // Only a visible reload resets paging. Silent next-page loads keep the
        // current page, so the request below asks for the following one.
        if (reload && !loadSilently) pager.reset();
        // fetch the next page of 25, flatten it, drop excluded entries and collect the rest again
        final int page = pager.getCurrentPage();
        ApiService.getInstance().getUsers(page + 1, 25, true)
                .subscribeOn(Schedulers.io())
                .flatMap((users) -> Observable.from(users)).filter((item) -> !item.isExcluded())
                .toList().observeOn(AndroidSchedulers.mainThread()).subscribe((users) -> onUsersLoaded(users, page), this::onLoadError);
    }

    private void onUsersLoaded(List pagination, int page) {
        Log.d("list user", pagination.toString());
        notifyStatus(false);
        if (pagination == null) {
            notifyError();
        } else {
            // An empty result while the pager is still on page 0 shows the view's empty state
            // instead of an empty list.
            if (pagination.isEmpty() && pager.getCurrentPage() == 0) {
                getView().showEmpty();
            } else {
                getView().onResult(pagination, BundleUtil.createPageBundle(page));
                if (!pagination.isEmpty()) pager.nextPage();
            }
        }
    }

    private void onLoadError(Throwable e) {
        notifyStatus(false);
        notifyError();
    }

    public void onListScrolled(ListView listView) {
        if (ListEndChecker.shouldLoadNextPage(listView, pager)) {
            getView().onStatusChanged(true, 1);
            // Marked as loading first; load(true, true) then skips the reset.
            pager.startLoading();
            load(true, true);
        }
    }
}
