/*
 * Reacts to paging in the fragment's video list. Each handler keeps the fragment's current and
 * last-played positions in step, starts more loading near the end of the list, and starts or
 * prepares playback. onPageScrolled records the released page as last played. That record later
 * lets onPageSelected restart a page it would otherwise skip as already current.
 */
package app.flashing.follow;

import android.view.View;

import com.syritra.jgdc.business.flashing.fragment.FlashingFragment;
import com.syritra.jgdc.business.flashing.widget.FlashingAdapter;
import com.syritra.jgdc.business.flashing.widget.PagerLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

public class FlashingPageListener implements PagerLayoutManager.PageListener{

    public final FlashingFragment fragment;

    public FlashingPageListener(FlashingFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPageIdle() {
        LogUtils.d("=====>可见性","列表第一页初始化完成");
        LogUtils.d("=====>" + FlashingPageListener.class.getSimpleName(), "onInitComplete mCurrentPosition= " + FlashingFragment.getCurrentPosition(fragment));
        // A result of -1 leaves the stored position unchanged, so play starts at the previous
        // current position.
        int position = FlashingFragment.getLayoutManager(fragment).findFirstVisibleItemPosition();
        if(position!=-1){
            FlashingFragment.setCurrentPosition(fragment, position);
        }
        // Fewer than five items from the current one onward triggers the fetch unless one is
        // already loading. For example, 20 items at position 16 leaves 4.
        if(FlashingFragment.getAdapter(fragment).getItemCount()-FlashingFragment.getCurrentPosition(fragment)<5 && !FlashingFragment.isLoadingMore(fragment))
            FlashingFragment.loadNextPage(fragment);
        FlashingFragment.startPlayAt(fragment, FlashingFragment.getCurrentPosition(fragment));
        // Resetting to -1 makes a later onPageSelected for this same position hit the early
        // return, so playback is not started twice.
        FlashingFragment.setLastPlayedPosition(fragment, -1);
        LogUtils.d("=====>" + FlashingPageListener.class.getSimpleName(), "onInitComplete mCurrentPosition= " + FlashingFragment.getCurrentPosition(fragment));
    }

    @Override
    public void onPageScrolled(int position, boolean isNext) {
        // Any pending refresh or load-more indicator is closed as soon as a page moves.
        if (fragment.mRefresh != null) {
            fragment.mRefresh.finishLoadMore();
            fragment.mRefresh.finishRefresh();
        }
        LogUtils.d("=====>" + FlashingPageListener.class.getSimpleName(),"onPageRelease" + position);
        // Work is done only when the page being released is the one currently playing.
        if(FlashingFragment.getCurrentPosition(fragment) == position){
            FlashingFragment.setLastPlayedPosition(fragment, position);
            FlashingFragment.onRemovePlayerViews(fragment);
            if(isNext){
                // Preparation starts at the released page itself (i = 0). For example, with a
                // preload count of 3 at position 5, paging forward prepares 5, 6, 7 and paging
                // back prepares 5, 4, 3.
                for(int i = 0; i< FlashingFragment.getPreloadCount(fragment); i++){
                    FlashingFragment.prepareVideoAt(fragment, position + i);
                }
            }else{
                for(int i = 0; i< FlashingFragment.getPreloadCount(fragment); i++){
                    FlashingFragment.prepareVideoAt(fragment, position - i);
                }
            }
            // The cover is shown again because the player views were just removed from this page.
            FlashingAdapter.FlashingHolder holder = fragment.getViewHolder(position);
            if(holder!=null){
                holder.getCoverView().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        LogUtils.d("=====>" + FlashingPageListener.class.getSimpleName(), "onPageSelected" + position);
        // The call is skipped when the position is already current and was not just released. For
        // example, after onPageIdle set the last-played position to -1, selecting position 4 while
        // current is 4 returns here. After onPageScrolled released 4, it plays again.
        if(FlashingFragment.getCurrentPosition(fragment) == position&&FlashingFragment.getLastPlayedPosition(fragment)!=position){
            LogUtils.d("=====>" + FlashingPageListener.class.getSimpleName(), "mCurrentPosition == position");
            return;
        }
        FlashingFragment.setCurrentPosition(fragment, position);
        int itemCount = FlashingFragment.getAdapter(fragment).getItemCount();
        // The same rule as in onPageIdle applies: fewer than five items left from this position
        // loads the next page unless a load is running.
        if(itemCount-position<5 && !FlashingFragment.isLoadingMore(fragment))
            FlashingFragment.loadNextPage(fragment);
        // On the last item, a fixed last-video toast is shown only while the fragment reports it
        // is refreshing.
        if(itemCount==position+1 && FlashingFragment.isRefreshing(fragment)){
            ToastUtils.showShort("已经是最后一个视频了");
        }
        FlashingFragment.startPlayAt(fragment, position);
    }
}
