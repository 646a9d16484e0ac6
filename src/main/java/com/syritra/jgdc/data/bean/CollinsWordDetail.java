/*
 * Holds one dictionary entry for a word as nested beans: head word, word forms, senses, phrases,
 * root and affixes, collocations, similar words and usage. It turns that entry into a flat list of
 * tab items for display. getCollinsAdapterBeanList first reads a cached state object, and its gate
 * decides how much is built: nothing, only the head-word item plus locked placeholder tabs, or,
 * when the status is 3, every section. Each section is rendered into styled text with its own
 * SpanUtils and kept only if it has visible characters. Senses of the entry and of each nested
 * phrase go through the same steps, the phrase path via paraphrase, and sense examples through
 * getExamplesBean.
 */
package com.syritra.jgdc.data.bean;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.blankj.utilcode.util.SpanUtils;
import com.syritra.jgdc.R;

import app.common.CacheUtil;
import app.common2.WordSpanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Every bean and list field starts non-null, so rendering can run on a fresh instance without a
 * null check tripping; only wordGroup and wordLabel start null, and the null checks below matter
 * once a setter replaces a field with null.
 */
public class CollinsWordDetail {

    public HeadWordBean headWord = new HeadWordBean();
    public CorrectDictionBean correctDiction = new CorrectDictionBean();
    public RootAffixBean rootAffix = new RootAffixBean();
    public UsageBean usage = new UsageBean();
    public List<InterpretationBean> interpretation = new ArrayList<>();
    public List<CollocationBean> collocation = new ArrayList<>();
    public List<SimilarWordsBean> similarWords = new ArrayList<>();
    public List<DerivativeWordsBean> derivativeWords = new ArrayList<>();
    /**
     * Nested entries for phrases. Each nested entry's senses become items of the phrase tab, but
     * the nested entry's own wordGroup, collocations and other sections are never read from there.
     */
    public CollinsWordDetailRoot wordGroup;
    public String wordLabel;

    private String getBold(String text) {
        return "<b>" + text + "</b>";
    }

    /**
     * Appends to the caller's builder rather than making its own, so the output lands inside
     * whichever sense item is being built at the time. Every example opens with a blank-line gap.
     * Then come the head in corner brackets, the sentence followed by a line break, and the
     * translation in grey at size 15. Each empty part is skipped, but the opening gap is always
     * added, so an example with all three fields empty leaves only blank lines. A null or empty
     * list appends nothing.
     */
    private void getExamplesBean(SpanUtils spanUtils, List<ExamplesBean> examples, String word) {

        if (examples != null && examples.size() > 0) {

            for (ExamplesBean examplesBean : examples) {
                spanUtils.append(WordSpanUtils.orEmpty("\n\n"));
                if (!TextUtils.isEmpty(examplesBean.getHead())) {
                    WordSpanUtils.appendText(spanUtils, "【" + examplesBean.getHead() + "】", word);
                }

                if (!TextUtils.isEmpty(examplesBean.getExample())) {
                    WordSpanUtils.appendText(spanUtils, examplesBean.getExample(), word);
                    spanUtils.append(WordSpanUtils.orEmpty("\n"));
                }

                if (!TextUtils.isEmpty(examplesBean.getTranslate())) {
                    WordSpanUtils.appendColoredText(spanUtils, examplesBean.getTranslate(), word, 15, R.color.color8E8E93, false);
                }
            }
        }
    }


    /**
     * Builds the tab items for this entry in a fixed order: head word, word forms, senses,
     * phrases, root and affix, collocations, similar words, usage. The word argument goes to every
     * WordSpanUtils append along with the text being added. Each call returns a new list of new
     * beans, so the result can be changed by the caller without affecting later calls. An empty
     * list comes back when the cached state is absent or its show flag is off.
     */
    public ArrayList<CollinsAdapterBean> getCollinsAdapterBeanList(String word) {
        // The cached value is cast without a type check, so anything other than a KlsBean stored
        // under this key throws ClassCastException here; a missing entry leaves klsBean null and
        // the method falls through to return the empty list.
        KlsBean klsBean = (KlsBean) CacheUtil.get("kls_state");
        // 创建合适新的数据结构
        ArrayList<CollinsAdapterBean> arrayList = new ArrayList<>();
        if (klsBean != null && klsBean.isShow()) {
            SpanUtils spanUtils;
            // The head-word item is built before the status check below, so even an entry whose
            // other sections are locked still shows its head word.
            if (headWord != null) {
                CollinsAdapterBean collinsAdapterBean1 = new CollinsAdapterBean();
                collinsAdapterBean1.setTitle("头词");
                collinsAdapterBean1.setTag("头词");
                collinsAdapterBean1.setWord(headWord.getWord());
                // The frequency string is passed through unchanged as the item's level.
                collinsAdapterBean1.setLevel(headWord.getFrequency());
                // The raw symbol list goes onto the item as well as the joined phonetic string
                // built next, so the item holds both forms.
                collinsAdapterBean1.setPhoneticSymbols(headWord.getPhoneticSymbols());

                // 英美音标
                List<PhoneticSymbolsBean> phoneticSymbols = headWord.getPhoneticSymbols();
                String phoneticSymbolString = "";
                // The first symbol is taken bare and each later one gets its type in front.
                // Symbols (type UK, ˈrʌn) and (type US, rʌn) give ˈrʌn, US rʌn, wrapped below as
                // /ˈrʌn, US rʌn/. A null first element is skipped but the second still takes the
                // else branch, so the string then begins with a comma, for example , US rʌn.
                if (phoneticSymbols != null && phoneticSymbols.size() > 0) {
                    for (int j = 0; j < phoneticSymbols.size(); j++) {
                        PhoneticSymbolsBean phoneticSymbolsBean = phoneticSymbols.get(j);
                        if (null != phoneticSymbolsBean) {
                            if (j == 0) {
                                phoneticSymbolString = phoneticSymbolsBean.getPhoneticSymbol();
                            } else {
                                phoneticSymbolString += ", " + phoneticSymbolsBean.getType() + " " + phoneticSymbolsBean.getPhoneticSymbol();
                            }
                        }
                    }
                }
                // Each item gets a fresh SpanUtils, so one section's text and spans never run into
                // the next section's content.
                spanUtils = new SpanUtils();
                // Slashes are added only when some symbol text was gathered, so an empty or null
                // list leaves the item's phonetic string unset rather than showing a bare pair of
                // slashes.
                if (!TextUtils.isEmpty(phoneticSymbolString)) {
                    collinsAdapterBean1.setPhoneticSymbol("/" + phoneticSymbolString + "/");
                }

                // 发音要点, 词性 释义
                if (!TextUtils.isEmpty(headWord.getPronunciationPoints())) {
                    WordSpanUtils.appendText(spanUtils, headWord.getPronunciationPoints(), word);
                }

                // The line break goes in only together with the translation, so a head word that
                // has pronunciation points but no translation ends without a trailing break.
                if (!TextUtils.isEmpty(headWord.getTranslate())) {
                    spanUtils.append(WordSpanUtils.orEmpty("\n"));
                    WordSpanUtils.appendText(spanUtils, headWord.getTranslate(), word);
                }
                SpannableStringBuilder spannableStringBuilder1 = spanUtils.create();
                removeEndLine(spannableStringBuilder1);
                collinsAdapterBean1.setContent(spannableStringBuilder1);

                // This item is kept only if the word has characters other than spaces and
                // newlines; unlike every other section, its content is not checked, so a head word
                // with no text below it still shows.
                if (collinsAdapterBean1.getWord() != null && !TextUtils.isEmpty(collinsAdapterBean1.getWord().replace(" ", "").replace("\n", ""))) {
                    arrayList.add(collinsAdapterBean1);
                }
            }

            // Any status other than 3 stops here. The result is the head-word item, if kept,
            // followed by one locked placeholder per tab name from getLockTabs, and none of the
            // sections after this point is rendered.
            if (klsBean.getStatus() != 3) {
                arrayList.addAll(getLockTabs(klsBean));
                return arrayList;
            }

            // 词形变化
            if (correctDiction != null) {
                CollinsAdapterBean collinsAdapterBean1 = new CollinsAdapterBean();
                collinsAdapterBean1.setTitle("词形变化");
                collinsAdapterBean1.setTag("词形变化");

                spanUtils = new SpanUtils();
                List<String> morphologicalChanges = correctDiction.getMorphologicalChanges();
                // Forms are joined with a comma and space between entries, never after the last;
                // for [ran, running, runs] the text is ran, running, runs.
                if (morphologicalChanges != null && morphologicalChanges.size() > 0) {
                    int size = morphologicalChanges.size();
                    for (int i = 0; i < size; i++) {
                        WordSpanUtils.appendText(spanUtils, morphologicalChanges.get(i), word);
                        if (i + 1 < size) {
                            WordSpanUtils.appendText(spanUtils, ", ", word);
                        }
                    }
                }

                // Each later block gets its blank-line gap only when it is present, so missing
                // fields never leave stacked gaps. The two extend fields use the grey size-15
                // style, while the usage line above uses the plain append.
                if (!TextUtils.isEmpty(correctDiction.getWordUsage())) {
                    spanUtils.append(WordSpanUtils.orEmpty("\n\n"));
                    WordSpanUtils.appendText(spanUtils, correctDiction.getWordUsage(), word);
                }

                if (!TextUtils.isEmpty(correctDiction.getWordUsageExtend())) {
                    spanUtils.append(WordSpanUtils.orEmpty("\n\n"));
                    WordSpanUtils.appendColoredText(spanUtils, correctDiction.getWordUsageExtend(), word, 15, R.color.color8E8E93, false);
                }

                if (!TextUtils.isEmpty(correctDiction.getWordUsageExtendTran())) {
                    spanUtils.append(WordSpanUtils.orEmpty("\n\n"));
                    WordSpanUtils.appendColoredText(spanUtils, correctDiction.getWordUsageExtendTran(), word, 15, R.color.color8E8E93, false);
                }

                SpannableStringBuilder spannableStringBuilder1 = spanUtils.create();
                removeEndLine(spannableStringBuilder1);
                collinsAdapterBean1.setContent(spannableStringBuilder1);

                // The section counts as empty when only spaces and newlines remain, which covers a
                // bean whose list is empty and whose strings are all null or empty.
                if (!TextUtils.isEmpty(collinsAdapterBean1.getContent().toString().replace(" ", "").replace("\n", ""))) {
                    arrayList.add(collinsAdapterBean1);
                }
            }

            // 释义
            if (interpretation != null && interpretation.size() > 0) {
                int size = interpretation.size();

                CollinsAdapterBean collinsAdapterBean1 = new CollinsAdapterBean();
                collinsAdapterBean1.setTitle("释义");
                collinsAdapterBean1.setTag("释义");

                ArrayList<CollinsAdapterBean> arrayList1 = new ArrayList<>();
                CollinsAdapterBean collinsAdapterBean2 = null;
                for (int j = 0; j < size; j++) {

                    collinsAdapterBean2 = new CollinsAdapterBean();
                    InterpretationBean interpretationBean = interpretation.get(j);
                    spanUtils = new SpanUtils();
                    String nature = "";
                    // Only the first part-of-speech entry is shown; any later entries in nature
                    // are ignored. When nothing is shown, the blank-line gap is also left out, so
                    // the definition starts the item.
                    if (interpretationBean.getNature() != null && interpretationBean.getNature().size() > 0) {
                        nature = interpretationBean.getNature().get(0);
                    }
                    if (!TextUtils.isEmpty(nature)) {
                        // appendScrollText gets the 4A4A4A colour in this step, where paraphrase
                        // passes the 000000 colour for the same step; the rest of the sense
                        // rendering is identical in both places.
                        WordSpanUtils.appendScrollText(spanUtils, nature, word, 15, R.color.color4A4A4A, true, true);
                        spanUtils.append(WordSpanUtils.orEmpty("\n\n"));
                    }

                    if (!TextUtils.isEmpty(interpretationBean.getDefinition())) {
                        WordSpanUtils.appendText(spanUtils, interpretationBean.getDefinition(), word);
                        spanUtils.append(WordSpanUtils.orEmpty("\n"));
                    }

                    // The grey line is the definition translation followed by each tag in corner
                    // brackets. With translation 跑 and tags [INFORMAL, VERB] it reads
                    // 跑【INFORMAL】【VERB】. A null translation starts the line empty, so tags alone
                    // still show.
                    String tagString = interpretationBean.getDefinitionTran() == null ? "" : interpretationBean.getDefinitionTran();

                    if (interpretationBean.getTag() != null) {
                        List<String> tag = interpretationBean.getTag();
                        for (String tags : tag) {
                            tagString += "【" + tags + "】";
                        }
                    }

                    if (!TextUtils.isEmpty(tagString)) {
                        WordSpanUtils.appendColoredText(spanUtils, tagString, word, 15, R.color.color8E8E93, false);
                    }

                    // Examples are placed after the definition and tag line and before the
                    // derivative words, so that order holds inside every sense item.
                    getExamplesBean(spanUtils, interpretationBean.getExamples(), word);

                    // 派生词
                    List<DerivativeWordsBean> interpretationDerivativeWords = interpretationBean.getDerivativeWords();
                    if (interpretationDerivativeWords != null && interpretationDerivativeWords.size() > 0) {
                        // Each derivative word starts after a blank line with the word itself,
                        // then one line that combines its phonetics and its parts of speech, then
                        // its examples.
                        for (DerivativeWordsBean derivativeWordsBean : interpretationDerivativeWords) {
                            spanUtils.append(WordSpanUtils.orEmpty("\n\n"));

                            // 单词
                            if (!TextUtils.isEmpty(derivativeWordsBean.getWord())) {
                                WordSpanUtils.appendText(spanUtils, derivativeWordsBean.getWord(), word);
                            }

                            // 音标
                            String consString = "";
                            List<PhoneticSymbolsBean> consConsList = derivativeWordsBean.getPhoneticSymbols();
                            if (consConsList != null && consConsList.size() > 0) {
                                for (int k = 0; k < consConsList.size(); k++) {
                                    PhoneticSymbolsBean phoneticSymbolsBean = consConsList.get(k);
                                    if (null != phoneticSymbolsBean) {
                                        if (k == 0) {
                                            consString = phoneticSymbolsBean.getPhoneticSymbol();
                                        } else {
                                            consString += ", " + phoneticSymbolsBean.getType() + " " + phoneticSymbolsBean.getPhoneticSymbol();
                                        }
                                    }
                                }
                            }
                            // Slashes wrap only non-empty phonetics, and parts of speech are then
                            // appended, each with a leading space. Phonetics /ˈrʌnə/ with nature
                            // [N-COUNT] give /ˈrʌnə/ N-COUNT; with no phonetics the line is just
                            // N-COUNT preceded by a space.
                            if (!TextUtils.isEmpty(consString)) {
                                consString = "/" + consString + "/";
                            }

                            // 词性

                            List<String> natureConsList = derivativeWordsBean.getNature();
                            if (natureConsList != null && natureConsList.size() > 0) {
                                for (String string : natureConsList) {
                                    consString += " " + string;
                                }
                            }
                            if (!TextUtils.isEmpty(consString)) {
                                spanUtils.append(WordSpanUtils.orEmpty("\n"));
                                WordSpanUtils.appendText(spanUtils, consString, word);
                            }

                            // 例句
                            List<ExamplesBean> interpretationDerivativeExamples = derivativeWordsBean.getExamples();
                            // Derivative examples render head, sentence and translation all in
                            // grey, unlike sense examples from getExamplesBean, where the head and
                            // sentence use the plain style.
                            if (interpretationDerivativeExamples != null && interpretationDerivativeExamples.size() > 0) {
                                for (ExamplesBean examplesBean : interpretationDerivativeExamples) {
                                    spanUtils.append(WordSpanUtils.orEmpty("\n\n"));

                                    if (!TextUtils.isEmpty(examplesBean.getHead())) {
                                        WordSpanUtils.appendColoredText(spanUtils, "【" + examplesBean.getHead() + "】", word, 15, R.color.color8E8E93, false);
                                    }

                                    if (!TextUtils.isEmpty(examplesBean.getExample())) {
                                        WordSpanUtils.appendColoredText(spanUtils, examplesBean.getExample(), word, 15, R.color.color8E8E93, false);
                                        spanUtils.append(WordSpanUtils.orEmpty("\n"));
                                    }

                                    if (!TextUtils.isEmpty(examplesBean.getTranslate())) {
                                        WordSpanUtils.appendColoredText(spanUtils, examplesBean.getTranslate(), word, 15, R.color.color8E8E93, false);
                                    }
                                }
                            }
                        }
                    }

                    SpannableStringBuilder spannableStringBuilder1 = spanUtils.create();
                    removeEndLine(spannableStringBuilder1);
                    collinsAdapterBean2.setContent(spannableStringBuilder1);

                    // Senses that render to no visible text are dropped, so the child list can be
                    // shorter than interpretation, and its indexes do not match the source list.
                    if (!TextUtils.isEmpty(collinsAdapterBean2.getContent().toString().replace(" ", "").replace("\n", ""))) {
                        arrayList1.add(collinsAdapterBean2);
                    }
                }


                collinsAdapterBean1.setInterpretation(arrayList1);

                // The senses section is added only if at least one child item survived the
                // emptiness check.
                if (collinsAdapterBean1.getInterpretation() != null && collinsAdapterBean1.getInterpretation().size() > 0) {
                    arrayList.add(collinsAdapterBean1);
                }
            }

            // 词组
            if (wordGroup != null && wordGroup.getCollinsWordDetailList() != null && wordGroup.getCollinsWordDetailList().size() > 0) {


                List<CollinsWordDetail> wordDetails = wordGroup.getCollinsWordDetailList();
                CollinsAdapterBean collinsAdapterBean2 = new CollinsAdapterBean();
                collinsAdapterBean2.setTitle("词组");
                collinsAdapterBean2.setTag("词组");

                // 解释里面是全部的
                collinsAdapterBean2.setInterpretation(new ArrayList<CollinsAdapterBean>());

                for (CollinsWordDetail collinsWordDetail : wordDetails) {
                    // paraphrase returns null for a nested entry with null or empty senses, and
                    // the condition below checks for that before reading its items.
                    CollinsAdapterBean collinsAdapterBean = paraphrase(collinsWordDetail.getInterpretation(), word);
                    List<CollinsAdapterBean> beans = null;
                    SpannableStringBuilder headWordContent = null;
                    // 头次与释义分开
                    if (collinsWordDetail.getHeadWord() != null && !TextUtils.isEmpty(collinsWordDetail.getHeadWord().getWord()) &&
                            collinsAdapterBean != null && collinsAdapterBean.getInterpretation() != null
                            && collinsAdapterBean.getInterpretation().size() > 0 && collinsAdapterBean.getInterpretation().get(0) != null
                    ) {
                        beans = collinsAdapterBean.getInterpretation();
                        // The head word goes in front of the first sense's existing text, at size
                        // 20 in the 4A4A4A colour, with a blank line between. That first item is
                        // flagged both head and phrase, so it marks where each phrase's group
                        // begins in the flat list.
                        headWordContent = beans.get(0).getContent();
                        spanUtils = new SpanUtils();
                        WordSpanUtils.appendColoredText(spanUtils, collinsWordDetail.getHeadWord().getWord(), word, 20, R.color.color4A4A4A, true);
                        spanUtils.append(WordSpanUtils.orEmpty("\n"));
                        spanUtils.append(WordSpanUtils.orEmpty("\n"));
                        spanUtils.append(headWordContent);
                        beans.get(0).setContent(spanUtils.create());
                        beans.get(0).setHead(true);
                        beans.get(0).setPhrase(true);

                        // 下面设置了false
                        for (int i = 1; i < beans.size(); i++) {
                            CollinsAdapterBean bean = beans.get(i);
                            if (bean != null) {
                                bean.setHead(false);
                            }
                        }

                        // Items of all nested entries are appended to one flat list in entry
                        // order, keeping each entry's senses together.
                        collinsAdapterBean2.getInterpretation().addAll(beans);

                    }


                }

                // 把整个累加后, 再添加
                arrayList.add(collinsAdapterBean2);
            }

            // 词根词缀
            if (rootAffix != null) {
                CollinsAdapterBean collinsAdapterBean1 = new CollinsAdapterBean();
                collinsAdapterBean1.setTitle("词根词缀");
                collinsAdapterBean1.setTag("词根词缀");

                spanUtils = new SpanUtils();
                if (rootAffix.getRoot() != null) {
                    String rootString = "";
                    RootAffixBean.RootBean rootBean = rootAffix.getRoot();
                    // The root line reads head = key value, key value. Head bio with values (life,
                    // 生命) and (logy, 学) gives bio = life 生命, logy 学. A null head leaves the line
                    // empty even when values exist.
                    if (null != rootBean && rootBean.getHead() != null) {
                        rootString = rootBean.getHead() + " = ";
                        List<RootAffixBean.RootBean.ValuesBean> rootValuesBeans = rootBean.getValues();
                        if (rootValuesBeans != null && rootValuesBeans.size() > 0) {
                            for (int i = 0; i < rootValuesBeans.size(); i++) {
                                RootAffixBean.RootBean.ValuesBean valuesBean = rootValuesBeans.get(i);
                                if (null != valuesBean) {
                                    // A null key or value is concatenated as the text null, which
                                    // the emptiness check at the end of this section strips before
                                    // deciding.
                                    rootString += valuesBean.getKey() + " " + valuesBean.getValue();
                                    if (i + 1 < rootValuesBeans.size()) {
                                        rootString += ", ";
                                    }
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(rootString)) {
                        WordSpanUtils.appendText(spanUtils, rootString, word);
                    }

                    List<String> affix = rootAffix.getAffix();
                    String varString = "";
                    // Each non-empty affix has all its spaces removed, and a comma and space
                    // follow it unless it is the last entry in the list.
                    if (affix != null && affix.size() > 0) {
                        for (int i = 0; i < affix.size(); i++) {
                            String string = affix.get(i);
                            if (!TextUtils.isEmpty(string)) {
                                string = string.replace(" ", "");
                                varString += string;
                                if (i + 1 < affix.size()) {
                                    varString += ", ";
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(varString)) {
                        // 判断前面是否有根词
                        if (!TextUtils.isEmpty(rootString.replace(" = ", "").replace(", ", ""))) {
                            WordSpanUtils.appendText(spanUtils, ": \n", word);
                        }
                        WordSpanUtils.appendText(spanUtils, varString, word);
                    }
                }
                SpannableStringBuilder spannableStringBuilder1 = spanUtils.create();
                removeEndLine(spannableStringBuilder1);
                collinsAdapterBean1.setContent(spannableStringBuilder1);

                // Besides spaces and newlines, the equals, comma and colon joiners and the text
                // null are removed before the check, so a section built only from joiners or null
                // fields is not shown.
                if (!TextUtils.isEmpty(collinsAdapterBean1.getContent().toString().replace(" ", "")
                        .replace("\n", "").replace("=", "").replace(",", "")
                        .replace(":", "").replace("null", ""))) {
                    arrayList.add(collinsAdapterBean1);
                }
            }

            // 词语搭配
            if (collocation != null && collocation.size() > 0) {
                CollinsAdapterBean collinsAdapterBean1 = new CollinsAdapterBean();
                collinsAdapterBean1.setTitle("词语搭配");
                collinsAdapterBean1.setTag("词语搭配");

                SpanUtils spanUtils1 = new SpanUtils();
                int i = 0;
                while (i < collocation.size()) {
                    CollocationBean collocationBean = collocation.get(i);
                    if (collocationBean.getNature() != null && collocationBean.getNature().size() > 0) {
                        WordSpanUtils.appendScrollText(spanUtils1, collocationBean.getNature().get(0), word, 15, R.color.color4A4A4A, true, true);
                    }
                    List<ExamplesBean> examplesList = collocationBean.getExamples();
                    for (ExamplesBean examplesBean : examplesList) {
                        // A null example is skipped, and no line break is added for it.
                        if (null == examplesBean) {
                            continue;
                        }

                        spanUtils1.append(WordSpanUtils.orEmpty("\n"));
                        WordSpanUtils.appendText(spanUtils1, examplesBean.getExample(), word);
                        spanUtils1.append(WordSpanUtils.orEmpty(" "));
                        WordSpanUtils.appendText(spanUtils1, examplesBean.getTranslate(), word);
                    }
                    i++;

                    if (i < collocation.size()) {
                        spanUtils1.append(WordSpanUtils.orEmpty("\n\n"));
                    }
                }
                SpannableStringBuilder spannableStringBuilder1 = spanUtils1.create();
                removeEndLine(spannableStringBuilder1);
                collinsAdapterBean1.setContent(spannableStringBuilder1);

                if (!TextUtils.isEmpty(collinsAdapterBean1.getContent().toString().replace(" ", "").replace("\n", ""))) {
                    arrayList.add(collinsAdapterBean1);
                }
            }

            // 同类词
            if (similarWords != null && similarWords.size() > 0) {
                CollinsAdapterBean collinsAdapterBean1 = new CollinsAdapterBean();
                collinsAdapterBean1.setTitle("同类词");
                collinsAdapterBean1.setTag("同类词");

                SpanUtils spanUtils1 = new SpanUtils();
                for (int i = 0; i < similarWords.size(); i++) {
                    SimilarWordsBean similarWordsBean = similarWords.get(i);
                    if (null == similarWordsBean) {
                        continue;
                    }
                    List<SimilarWordsBean.SimilarWordPart> wordPartList = similarWordsBean.getPartList();

                    for (SimilarWordsBean.SimilarWordPart wordPart : wordPartList) {
                        if (null == wordPart) {
                            continue;
                        }
                        List<String> natureList = wordPart.getNature();
                        if (null != natureList && natureList.size() > 0) {
                            WordSpanUtils.appendScrollText(spanUtils1, natureList.get(0), word, 15, R.color.color4A4A4A, true, true);
                        }
                        // The line break follows the part-of-speech slot even when there is no
                        // part of speech, so every part starts its words on a new line.
                        spanUtils1.append(WordSpanUtils.orEmpty("\n"));
                        List<String> examplesList = wordPart.getExamples();
                        if (null != examplesList && examplesList.size() > 0) {

                            for (int k = 0; k < examplesList.size(); k++) {
                                String string = examplesList.get(k);
                                if (!TextUtils.isEmpty(string)) {
                                    WordSpanUtils.appendText(spanUtils1, string, word);
                                    // A separator follows only a non-empty entry that is not the
                                    // last in the list.
                                    if (k + 1 < examplesList.size()) {
                                        WordSpanUtils.appendText(spanUtils1, ", ", word);
                                    }
                                }
                            }
                        }


                        List<String> antonymsList = wordPart.getAntonyms();
                        if (null != antonymsList && antonymsList.size() > 0) {
                            // Antonyms follow the similar words on the same line after a marker;
                            // examples [quick, fast] with antonyms [slow] give quick, fast, (ant.)
                            // slow.
                            WordSpanUtils.appendText(spanUtils1, ", (ant.) ", word);
                            for (int k = 0; k < antonymsList.size(); k++) {
                                String string = antonymsList.get(k);
                                if (!TextUtils.isEmpty(string)) {
                                    WordSpanUtils.appendText(spanUtils1, string, word);
                                    if (k + 1 < antonymsList.size()) {
                                        WordSpanUtils.appendText(spanUtils1, ", ", word);
                                    }
                                }
                            }
                        }
                        // Every part ends with a blank line, including the last, and this builder
                        // is not passed through removeEndLine.
                        spanUtils1.append(WordSpanUtils.orEmpty("\n\n"));
                    }
                }
                collinsAdapterBean1.setContent(spanUtils1.create());

                // Commas are removed as well before the emptiness check, so text made of
                // separators, spaces and newlines alone counts as empty.
                if (!TextUtils.isEmpty(collinsAdapterBean1.getContent().toString().replace(" ", "").replace("\n", "").replace(",", ""))) {
                    arrayList.add(collinsAdapterBean1);
                }
            }

            // 用法
            if (usage != null) {
                CollinsAdapterBean collinsAdapterBean1 = new CollinsAdapterBean();
                collinsAdapterBean1.setTitle("用法  " + usage.getHead());
                collinsAdapterBean1.setTag("用法");

                spanUtils = new SpanUtils();
                WordSpanUtils.appendText(spanUtils, usage.getContent(), word);
                spanUtils.append(WordSpanUtils.orEmpty("\n"));
                spanUtils.append(WordSpanUtils.orEmpty("\n"));
                WordSpanUtils.appendColoredText(spanUtils, usage.getTranslate(), word, 15, R.color.color8E8E93, false);
                SpannableStringBuilder spannableStringBuilder1 = spanUtils.create();
                removeEndLine(spannableStringBuilder1);
                collinsAdapterBean1.setContent(spannableStringBuilder1);

                if (!TextUtils.isEmpty(collinsAdapterBean1.getContent().toString().replace(" ", "").replace("\n", ""))) {
                    arrayList.add(collinsAdapterBean1);
                }
            }
        }


        return arrayList;
    }

    /**
     * Builds one locked item per tab name, each with state 1 and with title and tag both set to
     * the name. The content label depends on status: 0 gives the free-trial label, 1 the buy-now
     * label, 2 the renew label, and any other value an empty string. A null or empty tab list
     * gives an empty list, so the entry then shows only the head word.
     */
    private Collection<? extends CollinsAdapterBean> getLockTabs(KlsBean klsBean) {
        CollinsAdapterBean collinsAdapterBean;
        ArrayList<CollinsAdapterBean> arrayList = new ArrayList<>();
        List<String> tabs = klsBean.getNewTabs();
        if (null == tabs || tabs.size() <= 0) {
            return arrayList;
        }
        String content = "";
        if (klsBean.getStatus() == 0) {
            content = "限免体验";
        } else if (klsBean.getStatus() == 1) {
            content = "立即购买";
        } else if (klsBean.getStatus() == 2) {
            content = "立即续费";
        }
        for (String tag : tabs) {
            collinsAdapterBean = new CollinsAdapterBean();
            collinsAdapterBean.setState(1);
            collinsAdapterBean.setTitle(tag);
            collinsAdapterBean.setTag(tag);
            collinsAdapterBean.setContent(content);
            arrayList.add(collinsAdapterBean);
        }
        return arrayList;
    }

    // 释义里面的数据放在词组里面
    private CollinsAdapterBean paraphrase(List<InterpretationBean> interpretation, String word) {
        // Renders the senses exactly as the senses section of getCollinsAdapterBeanList does,
        // except that the part of speech gets the 000000 colour. It returns null for a null or
        // empty list; otherwise it returns a bean whose interpretation holds the non-blank sense
        // items, which may be none. The title and tag set here are not read by the phrase code,
        // which uses only the item list.
        if (interpretation != null && interpretation.size() > 0) {
            int size = interpretation.size();

            CollinsAdapterBean collinsAdapter = new CollinsAdapterBean();
            collinsAdapter.setTitle("释义");
            collinsAdapter.setTag("释义");

            ArrayList<CollinsAdapterBean> arrayList1 = new ArrayList<>();
            SpanUtils spanUtils;
            CollinsAdapterBean collinsAdapterBean2;
            // Each sense gets its own builder and child item, so the first item's content can
            // later be replaced by the phrase code without touching the others.
            for (int j = 0; j < size; j++) {
                InterpretationBean interpretationBean = interpretation.get(j);
                collinsAdapterBean2 = new CollinsAdapterBean();
                spanUtils = new SpanUtils();
                String nature = "";
                if (interpretationBean.getNature() != null && interpretationBean.getNature().size() > 0) {
                    nature = interpretationBean.getNature().get(0);
                }
                if (!TextUtils.isEmpty(nature)) {
                    WordSpanUtils.appendScrollText(spanUtils, nature, word, 15, R.color.color000000, true, true);
                    spanUtils.append(WordSpanUtils.orEmpty("\n\n"));
                }

                if (!TextUtils.isEmpty(interpretationBean.getDefinition())) {
                    WordSpanUtils.appendText(spanUtils, interpretationBean.getDefinition(), word);
                    spanUtils.append(WordSpanUtils.orEmpty("\n"));
                }

                String tagString = interpretationBean.getDefinitionTran() == null ? "" : interpretationBean.getDefinitionTran();

                if (interpretationBean.getTag() != null) {
                    List<String> tag = interpretationBean.getTag();
                    for (String tags : tag) {
                        tagString += "【" + tags + "】";
                    }
                }

                if (!TextUtils.isEmpty(tagString)) {
                    WordSpanUtils.appendColoredText(spanUtils, tagString, word, 15, R.color.color8E8E93, false);
                }


                getExamplesBean(spanUtils, interpretationBean.getExamples(), word);

                // 派生词
                List<DerivativeWordsBean> interpretationDerivativeWords = interpretationBean.getDerivativeWords();
                if (interpretationDerivativeWords != null && interpretationDerivativeWords.size() > 0) {
                    for (DerivativeWordsBean derivativeWordsBean : interpretationDerivativeWords) {
                        // The same blank-line, word, phonetics-and-nature, grey-examples layout as
                        // in the senses section applies here, so both paths give derivative words
                        // the same look.
                        spanUtils.append(WordSpanUtils.orEmpty("\n\n"));

                        // 单词
                        if (!TextUtils.isEmpty(derivativeWordsBean.getWord())) {
                            WordSpanUtils.appendText(spanUtils, derivativeWordsBean.getWord(), word);
                        }

                        // 音标
                        String consString = "";
                        List<PhoneticSymbolsBean> consConsList = derivativeWordsBean.getPhoneticSymbols();
                        if (consConsList != null && consConsList.size() > 0) {
                            for (int k = 0; k < consConsList.size(); k++) {
                                PhoneticSymbolsBean phoneticSymbolsBean = consConsList.get(k);
                                if (null != phoneticSymbolsBean) {
                                    if (k == 0) {
                                        consString = phoneticSymbolsBean.getPhoneticSymbol();
                                    } else {
                                        consString += ", " + phoneticSymbolsBean.getType() + " " + phoneticSymbolsBean.getPhoneticSymbol();
                                    }
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(consString)) {
                            consString = "/" + consString + "/";
                        }

                        // 词性

                        List<String> natureConsList = derivativeWordsBean.getNature();
                        if (natureConsList != null && natureConsList.size() > 0) {
                            for (String string : natureConsList) {
                                consString += " " + string;
                            }
                        }
                        if (!TextUtils.isEmpty(consString)) {
                            spanUtils.append(WordSpanUtils.orEmpty("\n"));
                            WordSpanUtils.appendText(spanUtils, consString, word);
                        }

                        // 例句
                        List<ExamplesBean> interpretationDerivativeExamples = derivativeWordsBean.getExamples();
                        if (interpretationDerivativeExamples != null && interpretationDerivativeExamples.size() > 0) {
                            for (ExamplesBean examplesBean : interpretationDerivativeExamples) {
                                spanUtils.append(WordSpanUtils.orEmpty("\n\n"));

                                if (!TextUtils.isEmpty(examplesBean.getHead())) {
                                    WordSpanUtils.appendColoredText(spanUtils, "【" + examplesBean.getHead() + "】", word, 15, R.color.color8E8E93, false);
                                }

                                if (!TextUtils.isEmpty(examplesBean.getExample())) {
                                    WordSpanUtils.appendColoredText(spanUtils, examplesBean.getExample(), word, 15, R.color.color8E8E93, false);
                                    spanUtils.append(WordSpanUtils.orEmpty("\n"));
                                }

                                if (!TextUtils.isEmpty(examplesBean.getTranslate())) {
                                    WordSpanUtils.appendColoredText(spanUtils, examplesBean.getTranslate(), word, 15, R.color.color8E8E93, false);
                                }
                            }
                        }
                    }
                }

                SpannableStringBuilder spannableStringBuilder1 = spanUtils.create();
                removeEndLine(spannableStringBuilder1);
                collinsAdapterBean2.setContent(spannableStringBuilder1);


                // The same emptiness rule as the senses section: an item with only spaces and
                // newlines is dropped from the returned list.
                if (!TextUtils.isEmpty(collinsAdapterBean2.getContent().toString().replace(" ", "").replace("\n", ""))) {
                    arrayList1.add(collinsAdapterBean2);
                }
            }

            collinsAdapter.setInterpretation(arrayList1);

            return collinsAdapter;
        }

        return null;
    }

    public void setInterpretation(List<InterpretationBean> interpretation) {
        this.interpretation = interpretation;
    }

    public CollinsWordDetailRoot getWordGroup() {
        return wordGroup;
    }

    public void setWordGroup(CollinsWordDetailRoot wordGroup) {
        this.wordGroup = wordGroup;
    }

    public String getWordLabel() {
        return wordLabel;
    }

    public void setWordLabel(String wordLabel) {
        this.wordLabel = wordLabel;
    }

    /**
     * wordGroup and wordLabel are left out of this text, and the text labels itself CollinsBean.
     */
    @Override
    public String toString() {
        return "CollinsBean{" +
                "headWord=" + headWord +
                ", correctDiction=" + correctDiction +
                ", rootAffix=" + rootAffix +
                ", usage=" + usage +
                ", interpretation=" + interpretation +
                ", collocation=" + collocation +
                ", similarWords=" + similarWords +
                ", derivativeWords=" + derivativeWords +
                '}';
    }

    public HeadWordBean getHeadWord() {
        return headWord;
    }

    public void setHeadWord(HeadWordBean headWord) {
        this.headWord = headWord;
    }


    public CorrectDictionBean getCorrectDiction() {
        return correctDiction;
    }

    public void setCorrectDiction(CorrectDictionBean correctDiction) {
        this.correctDiction = correctDiction;
    }

    public RootAffixBean getRootAffix() {
        return rootAffix;
    }

    public void setRootAffix(RootAffixBean rootAffix) {
        this.rootAffix = rootAffix;
    }

    public UsageBean getUsage() {
        return usage;
    }

    public void setUsage(UsageBean usage) {
        this.usage = usage;
    }

    public List<InterpretationBean> getInterpretation() {
        return interpretation;
    }

    public List<CollocationBean> getCollocation() {
        return collocation;
    }

    public void setCollocation(List<CollocationBean> collocation) {
        this.collocation = collocation;
    }

    public List<SimilarWordsBean> getSimilarWords() {
        return similarWords;
    }

    public void setSimilarWords(List<SimilarWordsBean> similarWords) {
        this.similarWords = similarWords;
    }

    public List<DerivativeWordsBean> getDerivativeWords() {
        return derivativeWords;
    }

    public void setDerivativeWords(List<DerivativeWordsBean> derivativeWords) {
        this.derivativeWords = derivativeWords;
    }

    /**
     * Read by the head-word item. word must be non-blank for that item to show, the phonetic
     * symbols are joined into one slash-wrapped string, and pronunciation points and translation
     * form the content, in that order.
     */
    public static class HeadWordBean {
        /**
         * 词频
         */
        public String frequency;

        /**
         * 发音要点
         */
        public String pronunciationPoints;

        /**
         * 翻译
         */
        public String translate;
        /**
         * 单词
         */
        public String word;

        public List<PhoneticSymbolsBean> phoneticSymbols = new ArrayList<>();

        public void setPronunciationPoints(String pronunciationPoints) {
            this.pronunciationPoints = pronunciationPoints;
        }

        public void setTranslate(String translate) {
            this.translate = translate;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public List<PhoneticSymbolsBean> getPhoneticSymbols() {
            return phoneticSymbols;
        }

        public void setPhoneticSymbols(List<PhoneticSymbolsBean> phoneticSymbols) {
            this.phoneticSymbols = phoneticSymbols;
        }

        public String getFrequency() {
            return frequency;
        }

        public String getPronunciationPoints() {
            return pronunciationPoints;
        }

        public String getTranslate() {
            return translate;
        }

        public String getWord() {
            return word;
        }

        @Override
        public String toString() {
            return "HeadWordBean{" +
                    "frequency=" + frequency +
                    ", pronunciationPoints='" + pronunciationPoints + '\'' +
                    ", translate='" + translate + '\'' +
                    ", words=" + word +
                    ", phoneticSymbols=" + phoneticSymbols +
                    '}';
        }
    }

    /**
     * Rendering uses only phoneticSymbol and type, with the type shown before every symbol except
     * the first. audios, keyPoint and lang are reachable only through the raw list that the
     * head-word item receives.
     */
    public static class PhoneticSymbolsBean {
        public List<AudioBean> audios = new ArrayList<>();

        // 要点
        public String keyPoint;
        public String lang;


        // 音标
        public String phoneticSymbol;

        // 音标类型
        public String type;

        public List<AudioBean> getAudios() {
            return audios;
        }


        public String getKeyPoint() {
            return keyPoint;
        }

        public String getLang() {
            return lang;
        }

        public String getPhoneticSymbol() {
            return phoneticSymbol;
        }

        public String getType() {
            return type;
        }

        public void setAudios(List<AudioBean> audios) {
            this.audios = audios;
        }


        public void setKeyPoint(String keyPoint) {
            this.keyPoint = keyPoint;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }


        public void setPhoneticSymbol(String phoneticSymbol) {
            this.phoneticSymbol = phoneticSymbol;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "PhoneticSymbolsBean{" +
                    "phoneticSymbol='" + phoneticSymbol + '\'' +
                    ", type='" + type + '\'' +
                    ", audio=" + audios +
                    '}';
        }
    }

    public static class AudioBean {
        /**
         * 音频地址
         */
        public String mainSoundFile;
        /**
         * 音频类型
         */
        public String type;
        public String lang;

        public String getLang() {
            return lang;
        }

        public String getMainSoundFile() {
            return mainSoundFile;
        }

        public String getType() {
            return type;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setMainSoundFile(String mainSoundFile) {
            this.mainSoundFile = mainSoundFile;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "AudioBean{" +
                    "mainSoundFile='" + mainSoundFile + '\'' +
                    ", type='" + type + '\'' +
                    ", lang='" + lang + '\'' +
                    '}';
        }
    }

    /**
     * Feeds the word-forms tab: forms joined by commas, then usage, then the two extend fields in
     * grey, each after a blank line. toString leaves the extend fields out.
     */
    public static class CorrectDictionBean {
        /**
         * wordUsage 用法
         */
        public String wordUsage;

        public String wordUsageExtend;

        public String wordUsageExtendTran;

        public List<String> morphologicalChanges = new ArrayList<>();

        public List<String> getMorphologicalChanges() {
            return morphologicalChanges;
        }

        public String getWordUsage() {
            return wordUsage;
        }

        public String getWordUsageExtend() {
            return wordUsageExtend;
        }

        public String getWordUsageExtendTran() {
            return wordUsageExtendTran;
        }

        public void setMorphologicalChanges(List<String> morphologicalChanges) {
            this.morphologicalChanges = morphologicalChanges;
        }

        public void setWordUsage(String wordUsage) {
            this.wordUsage = wordUsage;
        }

        public void setWordUsageExtend(String wordUsageExtend) {
            this.wordUsageExtend = wordUsageExtend;
        }

        public void setWordUsageExtendTran(String wordUsageExtendTran) {
            this.wordUsageExtendTran = wordUsageExtendTran;
        }

        @Override
        public String toString() {
            return "CorrectDictionBean{" +
                    "wordUsage='" + wordUsage + '\'' +
                    ", morphologicalChanges=" + morphologicalChanges +
                    '}';
        }
    }

    /**
     * root and affix start non-null. The rendering code reads affix only while root is non-null,
     * so replacing root with null also hides the affixes.
     */
    public static class RootAffixBean {
        public RootBean root = new RootBean();
        public List<String> affix = new ArrayList<>();

        public List<String> getAffix() {
            return affix;
        }

        public RootBean getRoot() {
            return root;
        }

        public void setAffix(List<String> affix) {
            this.affix = affix;
        }

        public void setRoot(RootBean root) {
            this.root = root;
        }

        @Override
        public String toString() {
            return "RootAffixBean{" +
                    "root=" + root +
                    ", affix=" + affix +
                    '}';
        }

        /**
         * A null head suppresses the whole root line no matter what values holds.
         */
        public static class RootBean {
            public String head;
            public List<ValuesBean> values = new ArrayList<>();

            public String getHead() {
                return head;
            }

            public List<ValuesBean> getValues() {
                return values;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public void setValues(List<ValuesBean> values) {
                this.values = values;
            }

            @Override
            public String toString() {
                return "RootBean{" +
                        "head='" + head + '\'' +
                        ", values=" + values +
                        '}';
            }

            /**
             * Each pair renders as its key, a space, then its value, and pairs are joined by a
             * comma and space.
             */
            public static class ValuesBean {
                public String key;
                public String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                @Override
                public String toString() {
                    return "ValuesBean{" +
                            "key='" + key + '\'' +
                            ", value='" + value + '\'' +
                            '}';
                }
            }
        }
    }

    /**
     * head feeds the tab title, content the plain text, and translate the grey line below that
     * text.
     */
    public static class UsageBean {
        public String head;
        public String content;        // 详细内容
        //  翻译
        public String translate;

        public String getContent() {
            return content;
        }

        public String getHead() {
            return head;
        }

        public String getTranslate() {
            return translate;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setTranslate(String translate) {
            this.translate = translate;
        }

        @Override
        public String toString() {
            return "UsageBean{" +
                    "head='" + head + '\'' +
                    ", content='" + content + '\'' +
                    ", translate='" + translate + '\'' +
                    '}';
        }
    }

    /**
     * One sense. Only the first nature entry is shown; definitionTran and the bracketed tags share
     * one grey line, and examples then derivative words follow.
     */
    public static class InterpretationBean {

        // 详细描述
        public String definition;

        // 词汇的词类
        public List<String> nature = new ArrayList<>();

        // 翻译
        public String definitionTran;

        // 标签
        public List<String> tag = new ArrayList<>();

        // 样例
        public List<ExamplesBean> examples = new ArrayList<>();

        public List<DerivativeWordsBean> derivativeWords = new ArrayList<>();

        public String getDefinition() {
            return definition;
        }

        public String getDefinitionTran() {
            return definitionTran;
        }

        public List<DerivativeWordsBean> getDerivativeWords() {
            return derivativeWords;
        }

        public List<ExamplesBean> getExamples() {
            return examples;
        }

        public List<String> getNature() {
            return nature;
        }

        public List<String> getTag() {
            return tag;
        }

        public void setDefinition(String definition) {
            this.definition = definition;
        }

        public void setDefinitionTran(String definitionTran) {
            this.definitionTran = definitionTran;
        }

        public void setDerivativeWords(List<DerivativeWordsBean> derivativeWords) {
            this.derivativeWords = derivativeWords;
        }

        public void setExamples(List<ExamplesBean> examples) {
            this.examples = examples;
        }

        public void setNature(List<String> nature) {
            this.nature = nature;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }

        @Override
        public String toString() {
            return "InterpretationBean{" +
                    "definition='" + definition + '\'' +
                    ", definitionTran='" + definitionTran + '\'' +
                    ", nature=" + nature +
                    ", tag=" + tag +
                    ", examples=" + examples +
                    '}';
        }
    }

    /**
     * Shared by senses, derivative words and collocations. Collocations use only example and
     * translate, placed on one line; the other two uses also show head in corner brackets.
     */
    public static class ExamplesBean {
        public String head;
        public String example;
        public String translate;

        public String getExample() {
            return example;
        }

        public String getHead() {
            return head;
        }

        public String getTranslate() {
            return translate;
        }

        public void setExample(String example) {
            this.example = example;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setTranslate(String translate) {
            this.translate = translate;
        }

        @Override
        public String toString() {
            return "ExamplesBean{" +
                    "head='" + head + '\'' +
                    ", example='" + example + '\'' +
                    ", translate='" + translate + '\'' +
                    '}';
        }
    }

    /**
     * Only the first nature entry is shown, as the heading of the group; examples follow it, one
     * per line.
     */
    public static class CollocationBean {
        public List<String> nature = new ArrayList<>();
        public List<ExamplesBean> examples = new ArrayList<>();

        public List<ExamplesBean> getExamples() {
            return examples;
        }

        public List<String> getNature() {
            return nature;
        }

        public void setExamples(List<ExamplesBean> examples) {
            this.examples = examples;
        }

        public void setNature(List<String> nature) {
            this.nature = nature;
        }

        @Override
        public String toString() {
            return "CollocationBean{" +
                    "nature=" + nature +
                    ", examples=" + examples +
                    '}';
        }
    }

    /**
     * Rendering walks partList only. toString shows nature and examples but neither partList nor
     * antonyms.
     */
    public static class SimilarWordsBean {

        public List<SimilarWordPart> partList = new ArrayList<>();

        public List<String> nature = new ArrayList<>();
        public List<String> examples = new ArrayList<>();
        public List<String> antonyms = new ArrayList<>();


        public List<String> getAntonyms() {
            return antonyms;
        }

        public List<String> getExamples() {
            return examples;
        }

        public List<String> getNature() {
            return nature;
        }

        public void setAntonyms(List<String> antonyms) {
            this.antonyms = antonyms;
        }

        public void setExamples(List<String> examples) {
            this.examples = examples;
        }

        public void setNature(List<String> nature) {
            this.nature = nature;
        }

        public List<SimilarWordPart> getPartList() {
            return partList;
        }

        public void setPartList(List<SimilarWordPart> partList) {
            this.partList = partList;
        }

        @Override
        public String toString() {
            return "SimilarWordsBean{" +
                    "nature=" + nature +
                    ", examples=" + examples +
                    '}';
        }


        /**
         * Each part renders as its first part of speech, then its words and antonyms on one line,
         * then a blank line.
         */
        public static class SimilarWordPart {
            public List<String> nature = new ArrayList<>();
            public List<String> examples = new ArrayList<>();
            public List<String> antonyms = new ArrayList<>();

            public List<String> getAntonyms() {
                return antonyms;
            }

            public List<String> getExamples() {
                return examples;
            }

            public List<String> getNature() {
                return nature;
            }

            public void setAntonyms(List<String> antonyms) {
                this.antonyms = antonyms;
            }

            public void setExamples(List<String> examples) {
                this.examples = examples;
            }

            public void setNature(List<String> nature) {
                this.nature = nature;
            }

            @Override
            public String toString() {
                return "SimilarWordPart{" +
                        "nature=" + nature +
                        ", examples=" + examples +
                        ", antonyms=" + antonyms +
                        '}';
            }
        }

    }

    /**
     * Rendered inside a sense item: the word, then its phonetics and parts of speech on one line,
     * then its examples in grey.
     */
    public static class DerivativeWordsBean {
        // 单词
        public String word;

        public List<PhoneticSymbolsBean> phoneticSymbols = new ArrayList<>();

        // 词汇的词类
        public List<String> nature = new ArrayList<>();

        public List<ExamplesBean> examples = new ArrayList<>();

        public List<ExamplesBean> getExamples() {
            return examples;
        }

        public List<String> getNature() {
            return nature;
        }

        public List<PhoneticSymbolsBean> getPhoneticSymbols() {
            return phoneticSymbols;
        }

        public String getWord() {
            return word;
        }

        public void setExamples(List<ExamplesBean> examples) {
            this.examples = examples;
        }

        public void setNature(List<String> nature) {
            this.nature = nature;
        }

        public void setPhoneticSymbols(List<PhoneticSymbolsBean> phoneticSymbols) {
            this.phoneticSymbols = phoneticSymbols;
        }


        public void setWord(String word) {
            this.word = word;
        }

        @Override
        public String toString() {
            return "DerivativeWordsBean{" +
                    "word='" + word + '\'' +
                    ", phoneticSymbols=" + phoneticSymbols +
                    ", nature=" + nature +
                    ", examples=" + examples +
                    '}';
        }

    }

    // Returns the builder unchanged.
    private SpannableStringBuilder removeEndLine(SpannableStringBuilder spannableStringBuilder1) {
        // Null input gives null back; every caller ignores the returned value and keeps using the
        // reference it already holds.
        if (spannableStringBuilder1 == null) {
            return null;
        }
        return spannableStringBuilder1;
    }
}
