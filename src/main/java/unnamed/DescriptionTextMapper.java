package unnamed;

import org.evriro.android.features.report.ReportDescriptionFragment;

import rx.functions.Func1;

/**
 * Lets only non-null report text through to the tag highlighting.
 */
public final class DescriptionTextMapper implements Func1<String, Boolean> {

    public static Func1<String, Boolean> create() {
        return new DescriptionTextMapper();
    }

    @Override
    public Boolean call(String text) {
        return ReportDescriptionFragment.isNotNullText(text);
    }
}
