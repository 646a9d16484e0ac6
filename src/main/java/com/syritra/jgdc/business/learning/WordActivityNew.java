/*
 * Shows a collapsing toolbar over a tabbed pager of five pages, each holding a vertical list of
 * 100 generated strings. onCreate sets the layout and looks up the image, pager, tabs and
 * collapsing toolbar by id. It then sets the title colours, installs WordDetailPagerAdapter and
 * ties the tabs to the pager so they take its page titles.
 */
package com.syritra.jgdc.business.learning;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syritra.jgdc.R;

import java.util.ArrayList;
import java.util.List;

public class WordActivityNew extends AppCompatActivity {


    public ImageView image;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public CollapsingToolbarLayout collapsingToolbar;

    /**
     * RecyclerView adapter over a list of strings; the item count is the list size, and each row
     * inflates view_load_more.
     */
    class WordTextAdapter extends RecyclerView.Adapter<WordTextAdapter.WordTextViewHolder> {
        public List<String> items;

        public WordTextAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // items must not be null, or this call throws.
            return items.size();
        }

        @Override
        public WordTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_more, parent, false);
            return new WordTextViewHolder(view);
        }

        @Override
        public void onBindViewHolder(WordTextViewHolder holder, int position) {

        }

        class WordTextViewHolder extends RecyclerView.ViewHolder {

            public TextView textView;
            public ImageView imageView;

            public WordTextViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Pager that builds each page view on demand and returns that view itself as the page key.
     */
    class WordDetailPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added, which is also the key object it
            // returned.
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are 1-based: position 0 gives "TAB1" and position 4 gives "TAB5".
            return "TAB" + (position + 1);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with no parent; it is added to the container below.
            View viewWordDetail = View.inflate(WordActivityNew.this, R.layout.view_word_detail_list, null);
            RecyclerView recycleRyc = (RecyclerView) viewWordDetail.findViewById(R.id.recycle_ryc);
            List<String> items = new ArrayList<>();
            // Each page builds a fresh list of 100 items, numbered 0 to 99.
            for (int i = 0; i < 100; i++) {
                items.add("dfasfdsafdsafdsa" + i);
            }
            LinearLayoutManager manager = new LinearLayoutManager(WordActivityNew.this);
            recycleRyc.setLayoutManager(manager);
            WordTextAdapter adapter = new WordTextAdapter(items);
            recycleRyc.setAdapter(adapter);
            // PagerAdapter expects instantiateItem to add its page to the container; the returned
            // view is the key compared in isViewFromObject.
            container.addView(viewWordDetail);
            return viewWordDetail;
        }

        @Override
        public int getCount() {
            // Fixed page count, so the tabs show five entries.
            return 5;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check works because the key is the page view itself.
            return view == object;
        }
    }

    private void setupToolbarAndPager() {
        // The expanded title is white and the collapsed title black.
        collapsingToolbar.setExpandedTitleColor(Color.WHITE);
        collapsingToolbar.setCollapsedTitleTextColor(Color.BLACK);
        viewPager.setAdapter(new WordDetailPagerAdapter());
        // Called after setAdapter so the tabs are built from the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initView() {
        image = (ImageView) findViewById(R.id.image);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.ctb);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_word_detail);
        // initView must run first, because setupToolbarAndPager uses the fields it assigns.
        initView();
        setupToolbarAndPager();

    }
}
