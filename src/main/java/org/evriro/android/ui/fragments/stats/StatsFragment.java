/*
 * Displays a community's report statistics: a ranking number, a pie chart of complete, in-progress
 * and waiting reports with their counts, and a line graph of daily values. newInstance packs the
 * data into arguments, onCreate reads them back, onCreateView inflates and binds the views, and
 * onViewCreated sizes the cards, fills in the reports and reveals the charts. The pie chart is an
 * inner View that reads the fragment's colors and its linearPieChart container. It gets its
 * drawing bounds only after that container has been laid out.
 */
package org.evriro.android.ui.fragments.stats;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.utils.LineGraphView;
import org.evriro.android.widgets.FontTextView;

import unnamed.GraphRange;
import unnamed.DataSeries;
import unnamed.GraphModel;
import unnamed.ScreenUtils;
import unnamed.Community;

public class StatsFragment extends BaseSupportFragment{

    @Bind(R.id.cardRangking)
    CardView cardRangking;
    @Bind(R.id.cardPieChart)
    CardView cardPieChart;
    @Bind(R.id.textCompleteReport)
    FontTextView textCompleteReport;
    @Bind(R.id.textProgressReport)
    FontTextView textProgressReport;
    @Bind(R.id.textWaitReport)
    FontTextView textWaitReport;
    @Bind(R.id.textAllReport)
    FontTextView textAllReport;
    @Bind(R.id.linearPieChart)
    LinearLayout linearPieChart;
    @Bind(R.id.layoutGraphView)
    LinearLayout layoutGraphView;
    @Bind(R.id.textMyRanking)
    FontTextView textMyRanking;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Read in onCreate from the arguments that newInstance fills, so each instance, also one the
     * system recreates, shows its own data.
     */
    private Community stats;
    private float[] graphValues;

    public static StatsFragment newInstance(Community community, float[] graphsValues) {
        Bundle args = new Bundle();
        args.putParcelable("StatsFragment.Stats", community);
        args.putFloatArray("StatsFragment.GraphValues", graphsValues);
        StatsFragment fragment = new StatsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stats = getArguments().getParcelable("StatsFragment.Stats");
        graphValues = getArguments().getFloatArray("StatsFragment.GraphValues");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = layoutInflater.inflate(R.layout.fragment_stats, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Slot 0 is always zero, so the black first color draws an empty wedge. Slots 1 to 3 hold the
     * complete, in-progress and waiting counts, which populateReports turns into degrees.
     */
    float[] pieValues = new float[4];
    int[] pieColors = {
            Color.parseColor("#000000"),
            Color.parseColor("#4CB050"),
            Color.parseColor("#FEB600"),
            Color.parseColor("#F24139")
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        textMyRanking.setText(String.valueOf(stats.getCountStats()));

        resizeCards();
        populateReports();
        showCharts();
    }

    public void resizeCards() {
        RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) cardRangking.getLayoutParams();
        // Each card gets 40% of the screen height; on a screen 1920 pixels tall that is 1920 * 4 /
        // 10 = 768 pixels.
        lps.height = ScreenUtils.getScreenSize().y * 4 / 10;
        cardRangking.setLayoutParams(lps);

        lps = (RelativeLayout.LayoutParams) cardPieChart.getLayoutParams();
        lps.height = ScreenUtils.getScreenSize().y * 4 / 10;
        cardPieChart.setLayoutParams(lps);
    }

    private void populateReports() {
        pieValues[0] = 0;
        // The count strings must parse as numbers, and the total below parses them again as
        // integers, so a value with a decimal part would throw there.
        pieValues[1] = Float.parseFloat(stats.getComplete());
        pieValues[2] = Float.parseFloat(stats.getProcess());
        pieValues[3] = Float.parseFloat(stats.getWait());
        pieValues = toDegrees(pieValues);
        StatusPieChart pieChart = new StatusPieChart(context, pieValues);
        linearPieChart.addView(pieChart);

        textCompleteReport.setText(stats.getComplete() + " Report");
        textProgressReport.setText(stats.getProcess() + " Report");
        textWaitReport.setText(stats.getWait() + " Report");
        textAllReport.setText(String.valueOf(Integer.parseInt(stats.getComplete()) + Integer.parseInt(stats.getProcess()) + Integer.parseInt(stats.getWait())));

        // The font drops to 8sp only when the screen is exactly 480 pixels wide.
        if (ScreenUtils.getScreenSize().x == 480){
            textCompleteReport.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            textProgressReport.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            textWaitReport.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            textAllReport.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        }
    }


    /**
     * Scales the values in place so they add up to 360 and returns the same array: counts 0, 6, 3,
     * 3 total 12 and become 0, 180, 90, 90 degrees.
     */
    private float[] toDegrees(float[] numbers) {
        float all = 0f;
        for (int i = 0; i < numbers.length; i++)
            all += numbers[i];

        for (int i = 0; i < numbers.length; i++)
            numbers[i] = 360 * (numbers[i]/all);

        return numbers;
    }

    public class StatusPieChart extends View {
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF bounds = null;
        private float[] angles;
        float sweep = 0;

        public StatusPieChart(Context context, float[] angles) {
            super(context);
            // Copies the angles, so later changes to the caller's array do not alter the drawing.
            this.angles = new float[angles.length];
            for (int i = 0; i < angles.length; i++)
                this.angles[i] = angles[i];

            final int screenSize = ScreenUtils.getScreenSize().x;
            final int screenHeight = ScreenUtils.getScreenSize().y;
            // The container's height is known only after layout, so the bounds are set in the
            // first global layout callback, which then removes itself.
            linearPieChart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    linearPieChart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int pieWidth = 0;
                        // pieWidth is half the screen width minus the container height, and
                        // pieSize subtracts it again, so pieSize equals the container height: a
                        // 300-pixel container gives bounds 20, 20, 280, 280, a square inset 20
                        // pixels on every side.
                        pieWidth = (screenSize / 2) - linearPieChart.getHeight();
                    int pieSize = (screenSize / 2) - pieWidth;
                    bounds = new RectF(20, 20, pieSize - 20, pieSize - 20);
                }
            });
        }

        @Override
        protected void onDraw(final Canvas canvas) {
            super.onDraw(canvas);
            // start angles are accumulated per draw
            sweep = 0;
            // Each slice starts where the previous one ended: angles 0, 180, 90, 90 give start
            // angles 0, 0, 180 and 270, and drawArc with useCenter true fills each one as a wedge.
            for (int i = 0; i < angles.length; i++) {
                if (i == 0) {
                    int mColor = pieColors[i];
                    paint.setColor(mColor);
                    canvas.drawArc(bounds, 0, angles[i], true, paint);
                } else {
                    sweep += angles[i - 1];
                    int mColor = pieColors[i];
                    paint.setColor(mColor);
                    canvas.drawArc(bounds,
                            sweep,
                            angles[i],
                            true, paint);
                }
            }
        }
    }

    private void showCharts() {
        progressBar.setVisibility(View.GONE);
        cardPieChart.setVisibility(View.VISIBLE);
        cardRangking.setVisibility(View.VISIBLE);
        // The graph view is added only after the progress bar is hidden and the cards are shown,
        // once per onViewCreated call.
        layoutGraphView.addView(new LineGraphView(context, buildGraph()));
    }

    private GraphModel buildGraph() {
        String[] labels = new String[graphValues.length];
        for (int i = 0; i < graphValues.length; i++) {
            // Labels are one-based, so three values give day 1, day 2 and day 3.
            labels[i] = "day " + (i+1);
        }

        List<DataSeries> series = new ArrayList<>();
        // A single series draws all the values in the ARGB color 0xAA2095F2, whose leading AA byte
        // is the alpha.
        series.add(new DataSeries("", 0xAA2095F2, graphValues));

        GraphModel model = new GraphModel(60, 40, 80, 40, 0, 0, 300, 50, labels, series);
        model.setRange(new GraphRange(1, 2000));

        return model;
    }
}
