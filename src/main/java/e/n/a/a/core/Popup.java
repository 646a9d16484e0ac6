/*
 * Describes one queued popup: Builder collects the dialog, time window, priority and show limits,
 * build() copies them into a Popup, and show() or enqueue() hands it to the DialogQueue for its
 * context. Popups compare by priority, and dismissal of the builder's dialog is reported back to
 * DialogQueue and PopStats through DismissCallback. setManager must be called before build(),
 * because the constructor reads the dialog from the manager.
 */
package e.n.a.a.core;

import android.content.Context;

import app.dialog.BaseDialog;
import app.dialog.callback.PopConstants;
import app.dialog.view.DialogView;
import app.dialog.pop.layer.util.PopLogger;

/**
 * 消息体
 * <p>
 */
public class Popup  implements Comparable<Popup>{
    //弹窗tag
    public String tag;
    //弹窗上下文对象
    public Context mContext;
    //弹窗优先级
    public int priority;
    //弹窗ID
    public long popId;
    //弹窗内容
    public DialogView content;
    //弹窗类型
    public PopType mType;
    //弹窗显示时机
    public int cancelType;
    //弹窗所在页面路由地址
    public String routePath;
    //弹窗生效开始时间
    public long beginDate;
    //弹窗生效结束时间
    public long endDate;
    //弹窗最大显示次数
    public int maxShowCount;
    //弹窗最大显示时长
    public int maxShowTimeLength;

    /**
     * Copies the builder's values when build() runs, so later Builder setter calls leave this
     * Popup unchanged.
     */
    public Popup(Builder builder) {
        tag = Builder.getTag(builder);
        mContext = Builder.getContext(builder);
        priority = Builder.getPriority2(builder);
        popId = Builder.getPopId(builder);
        // Requires setManager to have been called first; with a null manager this dereference
        // throws NullPointerException.
        content = Builder.getManager(builder).getDialog();
        mType = Builder.getType(builder);
        cancelType = Builder.getCancelType(builder);
        routePath = Builder.getRoutePath(builder);//弹窗所在页面名称
        beginDate = Builder.getBeginDate(builder);//弹窗开始时间
        endDate = Builder.getEndDate2(builder);//弹窗结束时间
        maxShowCount = Builder.getMaxShowCount(builder);//弹窗最大次数
        // Only the timed cancel type keeps the builder's display length; otherwise
        // maxShowTimeLength stays 0, so a builder left at its default 60 yields 0 here unless
        // setCancelType(CANCEL_TYPE_TIMED) ran before build().
        if (cancelType == PopConstants.CANCEL_TYPE_TIMED) {
            maxShowTimeLength = Builder.getMaxShowTimeLength(builder);
        } else {
            int i = PopConstants.CANCEL_TYPE_DEFAULT;
        }
    }


    /**
     * Starts the fluent chain, e.g. Popup.getBuilder().setManager(dialog).setPriority(5).build().
     */
    public static Builder getBuilder() {
        return new Builder();
    }

    /**
     * Orders by priority ascending: priority 3 against 5 returns -1, 5 against 3 returns 1, and
     * equal priorities return 0 with no tie-break on popId or tag.
     */
    @Override
    public int compareTo(Popup o) {
        if (this.priority > o.getPriority()) {
            return 1;
        } else if (this.priority < o.getPriority()) {
            return -1;
        } else {
            return 0;
        }
    }

    public long getBeginDate() {
        return beginDate;
    }

    public int getCancelType() {
        return cancelType;
    }

    public int getMaxShowCount() {
        return maxShowCount;
    }


    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getMaxShowTimeLength() {
        return maxShowTimeLength;
    }

    public DialogView getContent() {
        return content;
    }


    public long getEndDate() {
        return endDate;
    }

    public int getPriority() {
        return priority;
    }

    public long getPopId() {
        return popId;
    }

    /**
     * Adds the popup to the context's DialogQueue without displaying anything; unlike show(), it
     * never calls showNext.
     */
    public void enqueue() {
        DialogQueue.getInstance(mContext).enqueue(this);
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    /**
     * Enqueues, then starts display only when this popup is first in the queue; otherwise it just
     * logs and leaves this popup in the queue.
     */
    public void show() {
        boolean isFirst = false;

        DialogQueue.getInstance(mContext).enqueue(this);
        if (DialogQueue.getInstance(mContext).isFirst(this)) {
            isFirst = true;
        }
        if (isFirst) {
            PopLogger.log("isFirst" + this.tag);
            // This queue is looked up by the content view's context, while the enqueue above used
            // mContext taken from the manager.
            DialogQueue.getInstance(content.getContext()).showNext();
        }else{
            PopLogger.log("isNotFirst" + this.tag);
        }
    }

    @Override
    public String toString() {
        return "Popi{" +
                "mType=" + mType +
                ", popId=" + popId +
                ", maxShowCount=" + maxShowCount +
                ", cancelType=" + cancelType +
                ", maxShowTimeLength=" + maxShowTimeLength +
                ", content=" + content +
                ", beginDate=" + beginDate +
                ", endDate=" + endDate +
                ", priority=" + priority +
                ", routePath='" + routePath + '\'' +
                '}';
    }

    public void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }

    public void setMaxShowTimeLength(int maxShowTimeLength) {
        this.maxShowTimeLength = maxShowTimeLength;
    }

    /**
     * Changing cancelType after construction does not recompute maxShowTimeLength; set that
     * separately if needed.
     */
    public void setCancelType(int cancelType) {
        this.cancelType = cancelType;
    }



    /**
     * 弹窗创建类
     */
    public static class Builder {
        /**
         * The Popup constructor reads these public fields through the static getters below;
         * assigning them directly skips what setManager does besides storing the dialog.
         */
        public BaseDialog manager;
        public PopType type;
        public long popId;
        public String routePath;
        public String tag;
        public Context mContext;
        public int mPriority;
        /**
         * Defaults used when the matching setter is never called: this show count, the begin and
         * end times shown, the default cancel type, and a display length of 60 that only a timed
         * popup keeps.
         */
        public int maxShowCount = 2147483646;//最大显示次数
        public long beginDate = 154883431L;//弹窗开始时间
        public long endDate = (15488343130L);//弹窗结束时间
        public int cancelType = PopConstants.CANCEL_TYPE_DEFAULT;//弹窗展示时机
        public int maxShowTimeLength = 60; //最大显示时长


        public static Context getContext(Builder builder) {
            return builder.mContext;
        }

        public static int getMaxShowCount(Builder builder) {
            return builder.maxShowCount;
        }

        public static int getMaxShowTimeLength(Builder builder) {
            return builder.maxShowTimeLength;
        }

        public static int getPriority2(Builder builder) {
            return builder.mPriority;
        }

        public static long getPopId(Builder builder) {
            return builder.popId;
        }

        public static BaseDialog getManager(Builder builder) {
            return builder.manager;
        }

        public static PopType getType(Builder builder) {
            return builder.type;
        }

        public static int getCancelType(Builder builder) {
            return builder.cancelType;
        }

        public static String getRoutePath(Builder builder) {
            return builder.routePath;
        }

        public static long getBeginDate(Builder builder) {
            return builder.beginDate;
        }

        public static long getEndDate2(Builder builder) {
            return builder.endDate;
        }

        public static String getTag(Builder builder) {
            return builder.tag;
        }

        public Builder() {

        }


        /**
         * Each call creates a new Popup from the builder's current values, so one builder can
         * produce several popups that share the same dialog.
         */
        public Popup build() {
            return new Popup(this);
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setRoutePath(String routePath) {
            this.routePath = routePath;
            return this;
        }

        public Builder setBeginDate(long beginDate) {
            this.beginDate = beginDate;
            return this;
        }

        public Builder setEndDate(long endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder setPopId(long popId) {
            this.popId = popId;
            return this;
        }

        public Builder setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
            return this;
        }

        public Builder setMaxShowTimeLength(int maxShowTimeLength) {
            this.maxShowTimeLength = maxShowTimeLength;
            return this;
        }

        public Builder setCancelType(int cancelType) {
            this.cancelType = cancelType;
            return this;
        }

        public Builder setPriority(int priority) {
            this.mPriority = priority;
            return this;
        }

        /**
         * Must run before build(); it also overwrites mContext with the dialog's context and
         * registers a DismissCallback holding this builder, so dismissal reports use whatever
         * context the builder has at that time.
         */
        public Builder setManager(BaseDialog manager) {
            this.manager = manager;
            mContext = this.manager.getContext();
            manager.setDismissListener(new DismissCallback(Builder.this));

            return this;
        }

        public Builder setType(PopType type) {
            this.type = type;
            return this;
        }
    }
}
