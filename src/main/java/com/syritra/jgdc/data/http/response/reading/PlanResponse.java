/*
 * Turns subscription plans into calendar marks for a calendar view, keyed by each Calendar's
 * toString. Each inner list is one subscription whose first entry supplies the start and end
 * dates. Learned days get a data scheme, and the start and end days get labelled schemes. All
 * groups write to one map, so a later group overwrites marks that have the same key.
 */
package com.syritra.jgdc.data.http.response.reading;

import android.support.v4.util.Pair;

import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.data.bean.reading.PlanBean;

import app.common2.DateUtil;
import com.haibin.calendarview.Calendar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanResponse {
  public List<List<PlanBean>> plans;
  public PlanBean todayPlan;

  public Map<String, Calendar> getCalendarsWithScheme() {
    // Scheme texts are built as a resource label, then "#split#", then a kind: data, both or side.
    String begin = WordsApp.getInstance().getResources().getString(R.string.game_start);
    String end = WordsApp.getInstance().getString(R.string.game_end);
    String middle = WordsApp.getInstance().getString(R.string.calendar_holder);
    Map<String, Calendar> map = new HashMap<>();
    if (plans == null || plans.size() == 0) {
      return map;
    }

    for (List<PlanBean> beanList : plans) {
      // Each inner list must have at least one entry, because the subscription range is read from
      // its first bean.
      Calendar begin2 = DateUtil.fromDate(beanList.get(0).getSubscribeBeginTime());
      Calendar end2 = DateUtil.fromDate(beanList.get(0).getSubscribeEndTime());
      Calendar todayCalendar = new Calendar();

      for (PlanBean bean : beanList) {
        Calendar calendar = DateUtil.millisToDay(bean.getLearnDay().getTime());
        // Only days that DateUtil.isInRange accepts for the pair of subscription start and a newly
        // constructed Calendar are marked, each with its bean's scheme color.
        if (DateUtil.isInRange(calendar, Pair.create(begin2, todayCalendar))) {
          calendar.setScheme(middle + "#split#data");
          calendar.setSchemeColor(bean.getSchemeColor());
          map.put(calendar.toString(), calendar);
        }
      }

      // 开始日与结束日：当天已有学习记录时标记为both，否则为side
      if (map.containsKey(begin2.toString())) {
        // A start day that is also a learned day keeps that day's color, and its map entry is
        // replaced by the start mark.
        begin2.setSchemeColor(map.get(begin2.toString()).getSchemeColor());
        begin2.setScheme(begin + "#split#both");
      } else {
        begin2.setScheme(begin + "#split#side");
      }
      map.put(begin2.toString(), begin2);

      if (map.containsKey(end2.toString())) {
        // The end day follows the same rule, so a day that is both start and end keeps only the
        // end mark.
        end2.setSchemeColor(map.get(end2.toString()).getSchemeColor());
        end2.setScheme(end + "#split#both");
      } else {
        end2.setScheme(end + "#split#side");
      }
      map.put(end2.toString(), end2);
    }

    return map;
  }

  public List<List<PlanBean>> getPlans() {
    return plans;
  }

  public PlanBean getTodayPlan() {
    return todayPlan;
  }

  public void setPlans(List<List<PlanBean>> plans) {
    this.plans = plans;
  }

  public void setTodayPlan(PlanBean todayPlan) {
    this.todayPlan = todayPlan;
  }
}
