/*
 * Shows a paged introduction built from GuideFragmentAdapter, with a position indicator below the
 * pager. Each way out opens MainMenuActivity and finishes this screen: the skip button, the button
 * shown on the last page, or dragging past the last page. The last of these reads the pager's
 * private right edge-glow effect by reflection and treats a glow that is still running during a
 * scroll-state change as an overscroll. Views are bound in onCreate before initViewPager runs and
 * unbound in onDestroy.
 */
package com.android.icredit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.EdgeEffect;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.icredit.R;
import com.android.icredit.adapter.GuideFragmentAdapter;
import com.android.icredit.view.LinearLayoutForGuidePage;

import java.lang.reflect.Field;

public class GuideActivity extends AppCompatActivity {
    @Bind(R.id.guide_view_pager)
    ViewPager guideViewPager;
    @Bind(R.id.container_for_guide)
    LinearLayoutForGuidePage containerForGuide;
    @Bind(R.id.skip_btn)
    TextView skipBtn;
    @Bind(R.id.now_btn)
    TextView nowBtn;
    private View contentView;
    /**
     * Edge-glow effects read from the ViewPager by reflection. They stay null if the fields cannot
     * be read, and a null right effect turns off the overscroll exit.
     */
    private EdgeEffect leftEdgeEffect;
    EdgeEffect rightEdgeEffect;

//===========================init===============================================//

    protected void initViewPager() {
        final GuideFragmentAdapter adapter = new GuideFragmentAdapter(getSupportFragmentManager());
        guideViewPager.setAdapter(adapter);
        try {
            // Any reflection failure here is caught below and only logged, which leaves both
            // effects null while the pager keeps working.
            Field leftEdge = guideViewPager.getClass().getDeclaredField("mLeftEdge");
            Field rightEdge = guideViewPager.getClass().getDeclaredField("mRightEdge");

            if (leftEdge != null && rightEdge != null) {
                leftEdge.setAccessible(true);
                rightEdge.setAccessible(true);
                leftEdgeEffect = (EdgeEffect) leftEdge.get(guideViewPager);
                rightEdgeEffect = (EdgeEffect) rightEdge.get(guideViewPager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        guideViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // On the last page, for example position 3 of a 4-page adapter, the indicator is
                // hidden and the start button is shown; every other page reverses this.
                if (position == adapter.getCount() - 1) {
                    containerForGuide.setVisibility(View.GONE);
                    nowBtn.setVisibility(View.VISIBLE);
                } else {
                    containerForGuide.setVisibility(View.VISIBLE);
                    nowBtn.setVisibility(View.GONE);
                }
                containerForGuide.setCurrentPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // overscrolling past the last page opens the main menu
                if (rightEdgeEffect != null && !rightEdgeEffect.isFinished()) {
                    // Finishing the guide keeps Back from the main menu from returning to it.
                    startActivity(new Intent(GuideActivity.this, MainMenuActivity.class));
                    GuideActivity.this.finish();
                }
            }
        });

        // The indicator is set up for page 0 directly, because the listener is added after the
        // adapter and page 0 is already current.
        containerForGuide.setTotalNum(adapter.getCount());
        containerForGuide.setCurrentPosition(0);
    }

    //===========================listener===============================================//

    @OnClick({R.id.skip_btn, R.id.now_btn})
    public void onClick(View view) {
        // Both buttons lead to the same place: they open the main menu and finish this guide.
        switch (view.getId()) {
            case R.id.skip_btn:
                startActivity(new Intent(this, MainMenuActivity.class));
                finish();
                break;
            case R.id.now_btn:
                startActivity(new Intent(this, MainMenuActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated and set before ButterKnife binds the annotated fields, and
        // initViewPager depends on those fields.
        contentView = getLayoutInflater().inflate(R.layout.activity_guide, null, false);
        setContentView(contentView);
        ButterKnife.bind(this);
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

}
