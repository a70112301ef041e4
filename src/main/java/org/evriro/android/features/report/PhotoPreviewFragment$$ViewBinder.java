/*
 * Binds the two views of PhotoPreviewFragment from its layout: bind looks up img_report and
 * vid_report and assigns them to the target's fields, and unbind clears both references.
 */
package org.evriro.android.features.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class PhotoPreviewFragment$$ViewBinder<T extends PhotoPreviewFragment> implements ButterKnife.ViewBinder<T>
{
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // findRequiredView fails with an exception naming the field when the id is missing, so
        // both views must exist in the layout.
        view = finder.findRequiredView(source, R.id.img_report, "field 'imgReport'");
        target.imgReport = finder.castView(view, R.id.img_report, "field 'imgReport'");
        view = finder.findRequiredView(source, R.id.vid_report, "field 'vidReport'");
        target.vidReport = finder.castView(view, R.id.vid_report, "field 'vidReport'");
    }

    @Override public void unbind(T target)
    {
        target.imgReport = null;
        target.vidReport = null;
    }
}
