/*
 * Parcelable holder for one lesson's content response: a lock flag, its evaluation and the lesson
 * detail. writeToParcel and the Parcel constructor must handle the three values in the same order,
 * and CREATOR rebuilds instances through that constructor.
 */
package com.syritra.jgdc.data.http.response.reading;

import android.os.Parcel;
import android.os.Parcelable;

import com.syritra.jgdc.data.bean.reading.LessonBean;
import com.syritra.jgdc.data.bean.reading.LessonEvaluateBean;

public class LessonContentResponse implements Parcelable {

  public boolean isLocked;
  public LessonEvaluateBean lessonEvaluate;
  public LessonBean lessonDetail;

  public LessonContentResponse(Parcel in) {
    // The flag travels as a byte written as 1 or 0; any nonzero byte reads back as locked.
    isLocked = in.readByte() != 0;
    lessonEvaluate = in.readParcelable(LessonEvaluateBean.class.getClassLoader());
    lessonDetail = in.readParcelable(LessonBean.class.getClassLoader());
  }

  public static final Creator<LessonContentResponse> CREATOR =
      new Creator<LessonContentResponse>() {
        @Override
        public LessonContentResponse createFromParcel(Parcel in) {
          return new LessonContentResponse(in);
        }

        @Override
        public LessonContentResponse[] newArray(int size) {
          return new LessonContentResponse[size];
        }
      };

  public LessonContentResponse() {

  }

  public LessonBean getLessonDetail() {
    return lessonDetail;
  }

  public LessonEvaluateBean getLessonEvaluate() {
    return lessonEvaluate;
  }

  public boolean isLocked() {
    return isLocked;
  }

  public void setIsLocked(boolean anIsLocked) {
    isLocked = anIsLocked;
  }

  public void setLessonDetail(LessonBean aLessonDetail) {
    lessonDetail = aLessonDetail;
  }

  public void setLessonEvaluate(LessonEvaluateBean aLessonEvaluate) {
    lessonEvaluate = aLessonEvaluate;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte((byte) (isLocked ? 1 : 0));
    // The order must match the Parcel constructor: flag, then evaluation, then detail. Swapping
    // them would hand one type's data to the other type's reader.
    dest.writeParcelable(lessonEvaluate, flags);
    dest.writeParcelable(lessonDetail, flags);
  }
}
