/*
 * Builds day markings for a user's games and learning history, keyed by each day's toString(), and
 * decides whether a day may be patched. getCalendarWithScheme fills the map and stores it in
 * cache. isCompletedOrPatched and refreshPatch read cache, and build it on first use if it is
 * still null. patchAvailable tests a day against the games and then against cache, and
 * refreshPatch recolors one cached day in place. Calling getCalendarWithScheme again replaces
 * cache, which drops any colors set by refreshPatch.
 */
package com.syritra.jgdc.data.http.response;

import android.support.v4.util.Pair;

import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.data.bean.GameBean;
import com.syritra.jgdc.data.bean.HistoryBean;

import com.blankj.utilcode.util.SPUtils;
import com.haibin.calendarview.Calendar;
import app.common2.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarResponse {

    public List<GameBean> userGames;
    public List<HistoryBean> history;
    public Map<String, Calendar> cache;

    public List<GameBean> getUserGames() {
        return userGames;
    }

    public void setUserGames(List<GameBean> userGames) {
        this.userGames = userGames;
    }

    public List<HistoryBean> getHistory() {
        return history;
    }

    public void setHistory(List<HistoryBean> history) {
        this.history = history;
    }

    /**
     * Needs non-null userGames and history, since both loops dereference them. A day marked by a
     * later step or a later game replaces the earlier entry with the same key.
     */
    public Map<String, Calendar> getCalendarWithScheme() {
        String startScheme = WordsApp.getInstance().getResources().getString(R.string.game_start);
        String endScheme = WordsApp.getInstance().getString(R.string.game_end);
        String dataScheme = WordsApp.getInstance().getString(R.string.calendar_holder);
        int normal = WordsApp.getInstance().getResources().getColor(R.color.colorNormalSecondary);
        int ready = WordsApp.getInstance().getResources().getColor(R.color.colorAccentDark);
        Map<String, Calendar> schemeMap = new HashMap<>();
        List<Pair<Calendar, Calendar>> games = new ArrayList<>();
        for (GameBean gameBean :
                userGames) {
            Pair<Calendar, Calendar> gamePair = gameBean.getBeginEnd();
            games.add(gamePair);
            Calendar begin = gamePair.first;
            Calendar end = gamePair.second;
            if (DateUtil.isValid(end)) {
                // 设置整个日期段为“补卡”日期
                for (int i = 0; i <= begin.o(end); i++) {
                    Calendar calendar = begin.add(i);
                    calendar.setScheme(dataScheme + "#split#data");
                    calendar.setSchemeColor(normal);
                    schemeMap.put(calendar.toString(), calendar);
                }
            }

            Calendar today2 = new Calendar();
            if (DateUtil.isValid(begin) && DateUtil.isNotAfter(today2, end)) {
                for (int i = 0; i < begin.o(today2); i++) {
                    // 当前日期至游戏开始日期，设置为补卡日期
                    Calendar calendar = begin.add(i);
                    calendar.setScheme(dataScheme + "#split#data");
                    calendar.setSchemeColor(normal);
                    schemeMap.put(calendar.toString(), calendar);
                }
                // Read from the "userInfo" preferences. A value of 9 keeps today normal, while 10
                // or more colors it with colorAccentDark, which isCompletedOrPatched then counts
                // as done.
                int duration = SPUtils.getInstance("userInfo").getInt("todayLearningDuration");
                if (duration >= 10) {
                    today2.setSchemeColor(ready);
                } else {
                    today2.setSchemeColor(normal);
                }
                today2.setScheme(dataScheme + "#split#data");
                schemeMap.put(today2.toString(), today2);
            }
        }

        // History days count only inside some game's range, and their bean color overrides the
        // normal color set above. The inner loop does not break, so a day inside two games is put
        // twice under one key.
        for (HistoryBean historyBean : history) {
            Calendar calendar = DateUtil.millisToDay(historyBean.getDate());
            for (Pair<Calendar, Calendar> period : games) {
                if (DateUtil.isInRange(calendar, period)) {
                    calendar.setScheme(dataScheme + "#split#data");
                    calendar.setSchemeColor(historyBean.getSchemeColor());
                    schemeMap.put(calendar.toString(), calendar);
                }
            }
        }

        // Runs last so the start and end labels win. An existing entry keeps its color and only
        // switches its scheme to "#split#both", while a day with no entry gets the pair's own
        // Calendar with "#split#side".
        for (Pair<Calendar, Calendar> period : games) {
            // 添加Begin和End
            try {
                Calendar begin = period.first;
                Calendar end = period.second;
                if (schemeMap.containsKey(begin.toString())) {
                    schemeMap.get(begin.toString()).setScheme(startScheme + "#split#both");
                } else {
                    begin.setScheme(startScheme + "#split#side");
                    schemeMap.put(begin.toString(), begin);
                }
                if (schemeMap.containsKey(end.toString())) {
                    schemeMap.get(end.toString()).setScheme(endScheme + "#split#both");
                } else {
                    end.setScheme(endScheme + "#split#side");
                    schemeMap.put(end.toString(), end);
                }
            } catch (NullPointerException npe) {
                com.blankj.utilcode.util.LogUtils.e(npe);
            }
        }

        cache = schemeMap;
        return schemeMap;
    }

    /**
     * 判断日期是否需要显示补卡按钮
     *
     * @param calendar Calendar
     * @return retroactive
     */
    public boolean patchAvailable(Calendar calendar) {
        Calendar today2 = new Calendar();
        List<GameBean> games = getUserGames();
        if (null == games || games.size() == 0) {
            return false;
        }
        for (GameBean gameBean :
                games) {
            if (DateUtil.isInRange(calendar, gameBean.getBeginEnd())) {
                if (!isCompletedOrPatched(calendar)) {
                    if (!DateUtil.isNotAfter(today2, calendar) && !calendar.isCurrentDay()) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Scans every cache entry with equals. A match counts as done when its color differs from
     * colorNormalSecondary, as with colorAccentDark on today or colorAccentSecondary from
     * refreshPatch.
     */
    private boolean isCompletedOrPatched(Calendar calendar) {
        if (null == cache) {
            cache = getCalendarWithScheme();
        }
        for (String key : cache.keySet()) {
            Calendar calendar2 = cache.get(key);
            if (calendar.equals(calendar2) &&
                    calendar2.getSchemeColor()
                            != WordsApp.getInstance().getResources().getColor(R.color.colorNormalSecondary)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recolors only the first equal cache entry and returns the same map, so isCompletedOrPatched
     * then reports that day as done. A day with no entry adds nothing.
     */
    public Map<String, Calendar> refreshPatch(Calendar calendar) {
        if (null == cache) {
            cache = getCalendarWithScheme();
        }
        for (String key : cache.keySet()) {
            Calendar calendar2 = cache.get(key);
            if (calendar.equals(calendar2)) {
                calendar2.setSchemeColor(WordsApp.getInstance().getResources()
                        .getColor(R.color.colorAccentSecondary));
                break;
            }
        }
        return cache;
    }

    @Override
    public String toString() {
        return "CalendarResponse{" +
                "userGames=" + userGames +
                ", history=" + history +
                '}';
    }
}
