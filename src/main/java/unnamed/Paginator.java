/*
 * Tracks page state for paged loading: current and start page, a loading flag and an exhausted
 * flag. Callers call startLoading before a request, nextPage once a page arrives (which also
 * clears loading), setExhausted when no more data exists, and reset to return to the start page.
 * Offsets are page times pageSize. For example, createFrom(0) has size 15, and after two nextPage
 * calls getOffset is 30 and getNextOffset is 45.
 */
package unnamed;

/**
 *  Cara pakai:
 *  1. Buat
 *  2. Setiap selesai loading page baru, panggil nextPage()
 *  3. Request url dg page = peekNextPage() atau bisa memnggunakan getNextOffset()
 *     selain endpoint yg pure-based-page
 *  4. pageSize kalau ada.
 */
public class Paginator {
    private int currentPage;
    private boolean loading;
    private int startPage;
    private boolean exhausted;
    /**
     * Fixed at construction; every offset is a multiple of it.
     */
    private final int pageSize;

    public static Paginator createDefault() {
        return createFrom(0);
    }

    /**
     * Start and current page are both set, so isAtStart is true and reset returns here.
     */
    public static Paginator createAt(int page, int pageSize) {
        Paginator p = new Paginator(pageSize);
        p.setStartPage(page);
        p.setCurrentPage(page);
        return p;
    }

    public Paginator(int pageSize) {
        this.pageSize = pageSize;
    }

    public static Paginator createFrom(int page) {
        // Default page size is 15 items.
        return createAt(page, 15);
    }

    public static Paginator createWithSize(int size) {
        return Paginator.createAt(0, size);
    }

    /**
     * Finishing a page also clears the loading flag, so a separate stop call is not needed.
     */
    public synchronized void nextPage() {
        currentPage++;
        loading = false;
    }

    public synchronized void startLoading() {
        loading = true;
    }

    /**
     * Clears both flags so paging can restart after a refresh.
     */
    public synchronized void reset() {
        currentPage = startPage;
        loading = false;
        exhausted = false;
    }

    /**
     * Reads ahead without moving currentPage.
     */
    public synchronized int peekNextPage() {
        return currentPage + 1;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getStartPage() {
        return startPage;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isExhausted() {
        return exhausted;
    }

    public void setExhausted(boolean exhausted) {
        this.exhausted = exhausted;
    }

    public boolean isAtStart() {
        return currentPage == startPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getOffset() {
        return currentPage * pageSize;
    }

    public int getNextOffset() {
        return peekNextPage() * pageSize;
    }
}
