/*
 * Shows one question from a sequence, records the options the user picks, and posts navigation
 * events for the host to act on. newInstance puts a BrowseBean into the arguments.
 * onActivityCreated then calls initView, which reads the bean back, builds the BrowseAdpter and,
 * depending on subject type, either marks options on the adapter or restores earlier picks. The
 * adapter's tap callback keeps answerList current, and onViewClicked turns that list into a
 * BrowseBus posted on the default EventBus. Picks survive view recreation because onDestroyView
 * and onSaveInstanceState copy answerList into the arguments bundle, which initView reads for
 * subject types other than "2" and "3".
 */
package com.fennotec.pontexlife.ui.aty.classroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.classroom.BrowseBean;
import com.fennotec.pontexlife.module.eventbus.BrowseBus;
import com.fennotec.pontexlife.module.intefce.OnBaseChekLister;
import com.fennotec.pontexlife.ui.adapter.BrowseAdpter;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BrowseFragment extends BaseFragment {

    /**
     * These views are assigned by BrowseFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView, so they are package-private and stay null until then.
     */
    ListView browseList;
    TextView correctAnswer;
    TextView browseTitle;
    TextView browsePosition;
    TextView test;
    TextView onATopic;
    TextView nextQuestion, browseType;
    private View view;
    /**
     * Holds the question being shown, read from the arguments in initView; most handlers
     * dereference it directly, so they assume initView has already run.
     */
    private BrowseBean mdata;
    private BrowseAdpter adpter;
    /**
     * Holds the picked answers, one map per option with the keys optionid, position and title;
     * position is the option index as text and is parsed back in restoreState.
     */
    private List<Map<String, String>> answerList;
    private final static String DATA = "data";
    /**
     * Set to "1" when this is the final question of the sequence and to an empty string otherwise;
     * it is sent as the last flag on next-question events.
     */
    private String last;


    public BrowseFragment() {

    }

    /**
     * Puts the question into the arguments under DATA, the key initView reads, so a fragment made
     * only through the no-argument constructor has no question for initView to read.
     */
    public static BrowseFragment newInstance(BrowseBean data) {
        Bundle arg = new Bundle();
        arg.putSerializable(DATA, data);
        BrowseFragment fragment = new BrowseFragment();
        fragment.setArguments(arg);
        return fragment;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // keeps the current answers in the arguments
        saveStateToArguments();
    }

    /**
     * Keeps the last snapshot from saveState between calls, so saveStateToArguments can store it
     * again after the view is gone.
     */
    Bundle savedState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached and handed back when the view is recreated, keeping its list
        // and labels.
        if (view == null)
            view = inflater.inflate(R.layout.fragment_browse, container, false);
        // A view can have only one parent, so the cached view is detached from its previous
        // container first; returning it while still attached would make the framework throw
        // IllegalStateException when adding it.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        // Binding must happen here, before onActivityCreated calls initView, which uses the bound
        // views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void findViewById() {


    }

    @Override
    protected void initListener() {


    }

    /**
     * Stores an index supplied by the caller; in this class it is read only by log calls.
     */
    public void setPo(int po) {
        LogUtils.i("222222222", po);
        this.position = po;
    }


    private int position;


    @Override
    protected void initView() {
        // The list is created once, so picks recorded before a view recreation stay in it.
        if (answerList == null)
            answerList = new ArrayList<>();
        mdata = (BrowseBean) getArguments().getSerializable(DATA);
        // The adapter reports every option tap through the OnBaseCheck listener, which keeps
        // answerList up to date.
        adpter = new BrowseAdpter(mdata.getDabean().getOptionList(), mdata.getDabean().getQuestionType(), mdata.getSubjectType(), getActivity(), OnBaseCheck());
        browseList.setAdapter(adpter);
        LogUtils.i("position", mdata.getPosition() + "," + mdata.getSize());
        // The on_a_topic button is hidden for the first question, position 0.
        onATopic.setVisibility(mdata.getPosition() == 0 ? View.GONE : View.VISIBLE);
        // Example: with size 10, position 9 gives "1" and positions 0 to 8 give an empty string.
        last = mdata.getPosition() == mdata.getSize() - 1 ? "1" : "";
        browseTitle.setText(mdata.getDabean().getQuestionName());
        String type = mdata.getDabean().getQuestionType();
        // Question types "1" and "2" each get their own label, and every other value gets the
        // third label.
        browseType.setText(type.equals("1") ? "单选" : type.equals("2") ? "多选" : "判断");
        // Positions are zero-based, so position 0 of 10 shows 1/10.
        browsePosition.setText((mdata.getPosition() + 1) + "/" + mdata.getSize());
        List<Integer> list = new ArrayList<>();
        // Subject type "2" shows the correct answer and flags the options listed in the false
        // option ids. Type "3" flags only the answer options, and any other type restores the
        // user's earlier picks.
        if (mdata.getSubjectType().equals("2")) {
            nextQuestion.setText(mdata.getPosition() == (mdata.getSize() - 1) ? "结束" : "下一题");
            correctAnswer.setVisibility(View.VISIBLE);
            // Both id lists are comma-separated strings, and each part is compared with every
            // option's id.
            String[] type_ = mdata.getDabean().getFalseOptionIds().split("\\,");
            //获取正确答案
            String[] anser = mdata.getDabean().getAnswerId().split("\\,");
            // Maps an option index to 1 for each option whose id appears among the false option
            // ids, and is passed to the adapter through setMap.
            Map<Integer, Integer> position = new HashMap<>();
            for (int i = 0; i < mdata.getDabean().getOptionList().size(); i++) {
                for (int j = 0; j < anser.length; j++) {
                    //获取正确答案的优选id与选项的优选id进行比较,如果相等则证明为正确答案
                    if (anser[j].equals(mdata.getDabean().getOptionList().get(i).getOptionId())) {
                        // 65 is the character code of 'A', so index i becomes a letter: if options
                        // 0 and 2 are correct, the list gets 65 and 67, which are shown below as
                        // A,C.
                        list.add(i + 65);//获取正确答案的选项
                    }
                }
                for (int m = 0; m < type_.length; m++) {
                    if (type_[m].equals(mdata.getDabean().getOptionList().get(i).getOptionId())) {
                        position.put(i, 1);
                    }
                }
            }
            // notifyDataSetInvalidated makes the list rebuild its rows using the new map.
            adpter.setMap(position);
            adpter.notifyDataSetInvalidated();
            LogUtils.i("size", list.size());
            String pos = "";
            // Joins the letters with commas and leaves no trailing comma; for example, [65, 67]
            // becomes "A,C", and an empty list gives an empty string.
            for (int p = 0; p < list.size(); p++) {
                if (p == list.size() - 1)
                    pos += (char) (Integer.parseInt(list.get(p) + ""));
                else {
                    pos += (char) (Integer.parseInt(list.get(p) + "")) + ",";
                }
            }

            correctAnswer.setText("正确答案:" + pos);
        } else if (mdata.getSubjectType().equals("3")) {
            nextQuestion.setText(mdata.getPosition() == (mdata.getSize() - 1) ? "下一章" : "下一题");
            // With no answer id there is nothing to mark, so the method returns before the adapter
            // map is set.
            if (mdata.getDabean().getAnswerId() == null)
                return;
            String[] anser = mdata.getDabean().getAnswerId().split("\\,");
            if (anser == null)
                return;
            // Marks each option whose id is among the answer ids, so for this subject type the
            // answer rows are flagged rather than the false ones.
            Map<Integer, Integer> position = new HashMap<>();
            for (int i = 0; i < mdata.getDabean().getOptionList().size(); i++) {
                for (int j = 0; j < anser.length; j++) {
                    if (anser[j].equals(mdata.getDabean().getOptionList().get(i).getOptionId())) {
                        position.put(i, 1);
                    }
                }
            }
            adpter.setMap(position);
            adpter.notifyDataSetInvalidated();
        } else {
            nextQuestion.setText(mdata.getPosition() == (mdata.getSize() - 1) ? "提交" : "下一题");
            // Brings back picks saved in the arguments before the view was destroyed; if no bundle
            // was saved, nothing is restored.
            restoreStateFromArguments();
        }


    }

    /**
     * Builds the adapter's tap listener. Question types "1" and "3" allow one pick: the adapter is
     * told the single selected position, and checking an option replaces answerList with that one
     * entry. Unchecking for those types, and every tap for other types, falls through: a check
     * adds the option, and an uncheck removes entries with the same option id, so other types can
     * hold several picks.
     */
    private OnBaseChekLister OnBaseCheck() {
        return new OnBaseChekLister() {
            @Override
            public void OnBaseCheck(View v, int position, boolean isCheck) {
                String type = mdata.getDabean().getQuestionType();
                LogUtils.i("type", type);
                if (type.equals("1") || type.equals("3")) {
                    adpter.setPositions(position);
                    adpter.notifyDataSetInvalidated();
                    if (isCheck) {
                        answerList.clear();
                        Map<String, String> map = new HashMap<>();
                        map.put("optionid", mdata.getDabean().getOptionList().get(position).getOptionId());
                        map.put("position", "" + position);
                        map.put("title", mdata.getDabean().getQuestionName());
                        answerList.add(map);
                        // Returning here stops the shared code below from adding the same option a
                        // second time.
                        return;
                    }
                }
                if (isCheck) {
                    Map<String, String> map = new HashMap<>();
                    map.put("optionid", mdata.getDabean().getOptionList().get(position).getOptionId());
                    map.put("position", "" + position);
                    map.put("title", mdata.getDabean().getQuestionName());
                    answerList.add(map);
                    LogUtils.i("选中之后的答案", answerList.toString());
                } else {
                    for (int i = 0; i < answerList.size(); i++) {
                        if (answerList.get(i).get("optionid").equals(mdata.getDabean().getOptionList().get(position).getOptionId()))
                            answerList.remove(i);
                    }
                    LogUtils.i("取消之后的答案", answerList.toString());
                }
            }
        };
    }

    /**
     * A fresh snapshot is taken only while the view exists; after onDestroyView, the earlier
     * snapshot in savedState is written again, so a later onSaveInstanceState keeps it. The bundle
     * goes into the arguments object itself, which outlives the view.
     */
    private void saveStateToArguments() {
        if (getView() != null)
            savedState = saveState();
        if (savedState != null) {
            Bundle b = getArguments();
            // restoreStateFromArguments reads this same fixed key, so the two must match.
            b.putBundle("internalSavedViewState8954201239547", savedState);
        }
    }

    /**
     * Returns true when a saved bundle existed and was applied; initView ignores the result.
     */
    private boolean restoreStateFromArguments() {
        Bundle b = getArguments();
        savedState = b.getBundle("internalSavedViewState8954201239547");
        if (savedState != null) {
            restoreState();
            return true;
        }
        return false;
    }

    private Bundle saveState() {
        Bundle state = new Bundle();
        // The cast holds while answerList is an ArrayList of HashMaps, since both are
        // Serializable.
        state.putSerializable("data", (Serializable) answerList);
        // The position is stored here, but restoreState only logs it.
        state.putInt("position", mdata.getPosition());
        return state;
    }


    /**
     * Replaces answerList with the saved list and rebuilds the index-to-1 map from each entry's
     * position text, so the adapter marks the same rows again; for example, saved positions "0"
     * and "2" give {0=1, 2=1}.
     */
    private void restoreState() {
        if (savedState != null) {
            LogUtils.i("baocun", savedState.getSerializable("data").toString());
            LogUtils.i("baocun", savedState.getInt("position"));
            LogUtils.i("当前界面", position + ",bean_position" + mdata.getPosition());
            answerList = (List<Map<String, String>>) savedState
                    .getSerializable("data");
            LogUtils.i("保存的数据", answerList.toString());
            Map<Integer, Integer> map = new HashMap<>();
            for (int i = 0; i < answerList.size(); i++) {
                map.put(Integer.parseInt(answerList.get(i).get("position")), 1);
            }
            LogUtils.i("map", map.toString());
            adpter.setMap(map);
            adpter.notifyDataSetInvalidated();

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here, after onCreateView has bound the views, and runs again each time the
        // view is recreated.
        initView();
    }


    /**
     * Handles both bound buttons. on_a_topic posts a BrowseBus with up_or_Down false, plus the
     * current position, size and question id. next_question posts one with up_or_Down true:
     * subject type "1" needs at least one pick, shows a toast and stops if there is none, and
     * otherwise sends the picked option ids. Types "2" and "3" send no answers, and any other type
     * posts nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.on_a_topic:
                BrowseBus bus = new BrowseBus();
                bus.setUp_or_Down(false);
                bus.setPosition(mdata.getPosition());
                bus.setSize(mdata.getSize());
                bus.setQuestionId(mdata.getDabean().getQuestionId());
                EventBus.getDefault().post(bus);
                break;
            case R.id.next_question:
                // This guard covers only the next_question branch; the on_a_topic branch reads
                // mdata directly.
                if (mdata == null)
                    return;
                LogUtils.i("答案", answerList.toString());
                LogUtils.i("getSubjectType", mdata.getSubjectType());
                if (mdata.getSubjectType().equals("1")) {
                    if (answerList.size() == 0) {
                        NDToast.showToast("请选择答案");
                        return;
                    }

                    BrowseBus bus1 = new BrowseBus();
                    bus1.setUp_or_Down(true);
                    List<String> mdalist = new ArrayList<>();
                    for (int i = 0; i < answerList.size(); i++) {
                        mdalist.add(answerList.get(i).get("optionid"));
                    }
                    bus1.setQuestionId(mdata.getDabean().getQuestionId());
                    bus1.setSize(mdata.getSize());
                    bus1.setMdalist(mdalist);
                    bus1.setPosition(mdata.getPosition());
                    bus1.setLast(last);
                    EventBus.getDefault().post(bus1);
                } else if (mdata.getSubjectType().equals("2") || mdata.getSubjectType().equals("3")) {
                    BrowseBus bus1 = new BrowseBus();
                    bus1.setUp_or_Down(true);
                    bus1.setQuestionId(mdata.getDabean().getQuestionId());
                    bus1.setPosition(mdata.getPosition());
                    bus1.setSize(mdata.getSize());
                    bus1.setLast(last);
                    EventBus.getDefault().post(bus1);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i("onDestroyView", position + ",,,,onDestroyView");
        // Saves the picks as the view is torn down, so initView can restore them when the view is
        // created again.
        saveStateToArguments();
    }

}
