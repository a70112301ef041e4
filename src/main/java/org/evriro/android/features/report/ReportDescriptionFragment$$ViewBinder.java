/*
 * Connects the report description fragment to the views of its inflated layout. bind looks up each
 * required view by resource id and assigns it, cast to its declared type, to the matching
 * package-visible field on the fragment. It also attaches click listeners that call onSend and
 * setGridLayoutManager. unbind later sets every one of those fields back to null.
 */
package org.evriro.android.features.report;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class ReportDescriptionFragment$$ViewBinder<T extends ReportDescriptionFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView converts the found view to the field's declared type. The id and the quoted
        // field name are passed along so that a missing view or a type mismatch is reported
        // against the right field.
        target.rvTopics = finder.castView((View) finder.findRequiredView(source, R.id.rv_topics,
                "field 'rvTopics'"), R.id.rv_topics, "field 'rvTopics'");
        target.rvTags = finder.castView((View) finder.findRequiredView(source, R.id.rv_tags,
                "field 'rvTags'"), R.id.rv_tags, "field 'rvTags'");
        target.scrollView = finder.castView((View) finder.findRequiredView(source,
                R.id.scroll_report, "field 'scrollView'"), R.id.scroll_report, "field " +
                "'scrollView'");
        target.etSearchLabel = finder.castView(
                (View) finder.findRequiredView(source, R.id.editSearchLabel,
                        "field 'etSearchLabel'"), R.id.editSearchLabel, "field 'etSearchLabel'");
        target.spaceTop = finder.castView((View) finder.findRequiredView(source, R.id.space_report,
                "field 'spaceTop'"), R.id.space_report, "field 'spaceTop'");
        target.etReportDescription = finder.castView(
                (View) finder.findRequiredView(source, R.id.et_report_description,
                        "field 'etReportDescription'"), R.id.et_report_description,
                "field 'etReportDescription'");
        // The send button is looked up once and used for both the field and its click listener, so
        // the description names both the field and the method.
        View view = (View) finder.findRequiredView(source, R.id.btn_send,
                "field 'btnSend' and method 'onSend'");
        target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
        // DebouncingOnClickListener ignores a click that comes right after one it has just
        // handled, so a quick double tap reaches onSend only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSend();
            }
        });
        // containerTag and containerSearch are declared as plain View, so the found view is
        // assigned without a castView step.
        target.containerTag = (View) finder.findRequiredView(source, R.id.container_tag,
                "field 'containerTag'");
        target.containerSearch = (View) finder.findRequiredView(source,
                R.id.container_search_label, "field 'containerSearch'");
        target.ivMore = finder.castView((View) finder.findRequiredView(source, R.id.imgContent,
                "field 'ivMore'"), R.id.imgContent, "field 'ivMore'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.txtTitle,
                "field 'tvTitle'"), R.id.txtTitle, "field 'tvTitle'");
        // The same local is reused for the "more" button, whose click switches the topic list back
        // to the grid through setGridLayoutManager.
        view = (View) finder.findRequiredView(source, R.id.btnMore,
                "field 'btnMore' and method 'setGridLayoutManager'");
        target.btnMore = finder.castView(view, R.id.btnMore, "field 'btnMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setGridLayoutManager();
            }
        });
        target.tvLabelHint = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_choose_label_hint,
                        "field 'tvLabelHint'"), R.id.tv_choose_label_hint, "field 'tvLabelHint'");
        target.containerDescription = (View) finder.findRequiredView(source,
                R.id.ly_container_description, "field 'containerDescription'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the fragment's references to the destroyed view hierarchy, so
        // any field read after this returns null.
        target.rvTopics = null;
        target.rvTags = null;
        target.scrollView = null;
        target.etSearchLabel = null;
        target.spaceTop = null;
        target.etReportDescription = null;
        target.btnSend = null;
        target.containerTag = null;
        target.containerSearch = null;
        target.ivMore = null;
        target.tvTitle = null;
        target.btnMore = null;
        target.tvLabelHint = null;
        target.containerDescription = null;
    }
}
