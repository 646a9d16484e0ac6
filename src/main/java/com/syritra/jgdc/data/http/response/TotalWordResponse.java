/*
 * Sorts the words and bookmarked collections of a word-list response into rows for a grouped list,
 * wrapping each WordBean in an IntegralWord. groupByFamiliarity and groupByThemeId build header
 * items that carry their words as sub-items. The select methods return one flat group, either
 * wrapped or as the raw beans. Every method except the accessors loops over words, and the
 * familiarity methods also read collections for the bookmark group, so a null list in either field
 * throws NullPointerException in the for-each loop.
 */
package com.syritra.jgdc.data.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syritra.jgdc.business.learning.adapter.LearnedWordAdapter;
import com.syritra.jgdc.data.bean.IntegralWord;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.bean.WordThemeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TotalWordResponse {
  /**
   * Bookmarked words; they always form familiarity group 5, whatever their own familiarity value
   * is.
   */
  public List<WordBean> collections;
  public List<WordBean> words;

  public List<WordBean> getCollections() {
    return collections;
  }

  /**
   * Scans words in order and returns the theme name of the first word whose theme id matches, or
   * an empty string when no word has that theme.
   */
  public String getThemeTitle(int id) {
    for (WordBean word : words) {
      if (word.getTheme() != null && word.getTheme().getId() == id) {
        return word.getTheme().getName();
      }
    }
    return "";
  }

  public List<WordBean> getWords() {
    return words;
  }

  /**
   * 将获得的单词集合根据熟悉度分类（0-4），收藏的单词归为第5组
   */
  public List<MultiItemEntity> groupByFamiliarity() {
    List<IntegralWord> sub0 = new ArrayList<>();
    List<IntegralWord> sub1 = new ArrayList<>();
    List<IntegralWord> sub2 = new ArrayList<>();
    List<IntegralWord> sub3 = new ArrayList<>();
    List<IntegralWord> sub4 = new ArrayList<>();
    List<IntegralWord> sub5 = new ArrayList<>();
    List<MultiItemEntity> result = new ArrayList<>();
    for (WordBean word : words) {
      // Familiarity values outside 0 to 4 match no case, so those words land in no group at all.
      switch (word.getFamiliarity()) {
        case 0:
          sub0.add(new IntegralWord(word));
          break;
        case 1:
          sub1.add(new IntegralWord(word));
          break;
        case 2:
          sub2.add(new IntegralWord(word));
          break;
        case 3:
          sub3.add(new IntegralWord(word));
          break;
        case 4:
          sub4.add(new IntegralWord(word));
          break;
      }
    }
    for (WordBean word : collections) {
      sub5.add(new IntegralWord(word));
    }
    // All six headers are added even when their bucket is empty, so the result always has six
    // items in the order 0 to 5, and a header's position equals its familiarity value.
    LearnedWordAdapter.FamiliarityItem item0 = new LearnedWordAdapter.FamiliarityItem(0);
    item0.setSubItems(sub0);
    LearnedWordAdapter.FamiliarityItem item1 = new LearnedWordAdapter.FamiliarityItem(1);
    item1.setSubItems(sub1);
    LearnedWordAdapter.FamiliarityItem item2 = new LearnedWordAdapter.FamiliarityItem(2);
    item2.setSubItems(sub2);
    LearnedWordAdapter.FamiliarityItem item3 = new LearnedWordAdapter.FamiliarityItem(3);
    item3.setSubItems(sub3);
    LearnedWordAdapter.FamiliarityItem item4 = new LearnedWordAdapter.FamiliarityItem(4);
    item4.setSubItems(sub4);
    LearnedWordAdapter.FamiliarityItem item5 = new LearnedWordAdapter.FamiliarityItem(5);
    item5.setSubItems(sub5);
    result.add(item0);
    result.add(item1);
    result.add(item2);
    result.add(item3);
    result.add(item4);
    result.add(item5);
    return result;
  }

  /**
   * 将获得的单词集合根据主题id分类
   */
  public List<MultiItemEntity> groupByThemeId() {
    // Themes are HashMap keys, so two words share a group only when their WordThemeBean objects
    // are equal under that class's equals and hashCode; words without a theme are left out.
    Map<WordThemeBean, List<IntegralWord>> map = new HashMap<>();
    for (WordBean word : words) {
      WordThemeBean theme = word.getTheme();
      if (theme != null) {
        List<IntegralWord> list = map.get(theme);
        if (list == null) {
          list = new ArrayList<>();
          map.put(theme, list);
        }
        list.add(new IntegralWord(word));
      }
    }
    List<MultiItemEntity> result = new ArrayList<>();
    // HashMap iteration order is unspecified, so theme groups need not come out in the order they
    // first appear in words.
    for (WordThemeBean theme : map.keySet()) {
      // The sub-items are set on the theme objects held by the words themselves, so those beans
      // are changed rather than copied.
      theme.setSubItems(map.get(theme));
      result.add(theme);
    }
    return result;
  }

  /**
   * 返回包含对应id的WordBean的list
   */
  public List<MultiItemEntity> selectByThemeId(int id) {
    List<MultiItemEntity> result = new ArrayList<>();
    for (WordBean word : words) {
      WordThemeBean theme = word.getTheme();
      if (theme != null && theme.getId() == id) {
        result.add(new IntegralWord(word));
      }
    }
    return result;
  }

  /**
   * 返回包含对应id的WordBean的list
   */

  public ArrayList<WordBean> selectByThemeIdOriginal(int id) {
    // Same filter as selectByThemeId, but it returns the WordBeans themselves instead of
    // IntegralWord wrappers.
    ArrayList<WordBean> result = new ArrayList<>();
    for (WordBean word : words) {
      WordThemeBean theme = word.getTheme();
      if (theme != null && theme.getId() == id) {
        result.add(word);
      }
    }
    return result;
  }

  /**
   * 返回包含对应familuarity的WordBean的list
   */
  public List<MultiItemEntity> selectByFamiliarity(int familiarity) {
    List<MultiItemEntity> result = new ArrayList<>();
    // Any value above 4 selects the bookmark group, matching header 5 of groupByFamiliarity; for
    // example, 7 also returns all of collections.
    if (familiarity > 4) {
      for (WordBean wordBean : collections) {
        result.add(new IntegralWord(wordBean));
      }
    } else {
      for (WordBean word : words) {
        if (word.getFamiliarity() == familiarity) {
          result.add(new IntegralWord(word));
        }
      }
    }
    return result;
  }

  /**
   * 返回包含对应familuarity的WordBean的list
   */
  public ArrayList<WordBean> selectByFamiliarityOriginal(int familiarity) {
    // Unlike selectByFamiliarity, there is no bookmark branch: 5 returns words whose own
    // familiarity is 5, not collections.
    ArrayList<WordBean> result = new ArrayList<>();
    for (WordBean word : words) {
      if (word.getFamiliarity() == familiarity) {
        result.add(word);
      }
    }
    return result;
  }

  public void setCollections(List<WordBean> collections) {
    this.collections = collections;
  }

  public void setWords(List<WordBean> words) {
    this.words = words;
  }
}
