/*
 * Restricts an EditText to decimal numbers. Limit sets a number-with-decimal input type and
 * installs two InputFilters. The first caps the integer and fraction digit counts and drops any
 * insert longer than one character. The second keeps the decimal point when a deletion covering it
 * would leave digits after it. With a positive maximum, a TextWatcher also replaces any larger
 * value with the maximum. Filters act on each edit before the text changes; the watcher runs
 * afterwards.
 */
package com.zalnetec.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

public class EditUtil {

    /**
     * 限制输入框数字
     * 可限制数字位数及小数位数，不限制最大值
     *
     * @param targetEdit   目标输入框
     * @param intNum      目标输入框整数位数 intNum
     * @param decimalNum   目标输入框小数位数 decimalNum
     */
    public static void Limit(EditText targetEdit, int intNum, int decimalNum) {
        // A maximum of 0 means no value cap, since Limit adds the watcher only for values above
        // zero.
        Limit(targetEdit, intNum, decimalNum, 0);
    }

    /**
     * 限制输入框数字
     * 可限制数字位数及小数位数，可以限制最大值
     * 
     * @param targetEdit   目标输入框
     * @param intNum      目标输入框整数位数 intNum
     * @param decimalNum   目标输入框小数位数 decimalNum
     * @param maxValueLimit   目标输入框最大值，若不大于零则不限制
     */
    public static void Limit(EditText targetEdit, int intNum, int decimalNum, float maxValueLimit) {
        targetEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Filters run in array order, and each one receives the previous one's output. A deletion
        // arrives with an empty source, passes the decimal filter unchanged, and is then checked
        // by the point filter.
        InputFilter[] filters = {
                createDecimalFilter(intNum, decimalNum),
                createNoPointDeleteFilter()};
        targetEdit.setFilters(filters);
        if (maxValueLimit > 0) {
            limitInputMaxValue(targetEdit, maxValueLimit);
        }
    }

    /**
     * 创建金额滤镜
     * @param mIntegerCount 整数位数
     * @param mDecimalCount 小数位数
     */
    public static InputFilter createDecimalFilter(final int mIntegerCount, final int mDecimalCount) {
        InputFilter decimalFilter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                //判断粘贴，简单了控制，不能超过最大字符数(传递值的字符数)
                if (source.length() > 1) {
                    // Any insert longer than one character, such as a paste, is dropped entirely.
                    source = "";
                } else {

                    String dValue = dest.toString();//目标文本框值
                    if (dValue.contains(".")) {
                        int dotIndex = dValue.indexOf(".");  //小数点索引位置
                        // split drops trailing empty strings, so "12." gives one element, ".5"
                        // gives ["", "5"], and a lone "." gives none, in which case no limit
                        // applies.
                        String[] splitArray = dValue.split("\\.");//以点分割文本数组，有可能是空值
                        if (splitArray.length > 1) {
                            String intVallue = splitArray[0];//整数部分
                            String dotValue = splitArray[1];//小数点部分
                            // Example with decimalNum 2: in "3.14" the point is at index 1, so
                            // typing at dstart 4 is refused; typing at dstart 0 falls through to
                            // the integer check.
                            if (dotValue.length() >= mDecimalCount && dstart > dotIndex) {
                                source = "";//小数位数已满
                            } else if (intVallue.length() >= mIntegerCount && dstart <= dotIndex) {
                                source = "";//整数位数已满
                            }
                        } else if (splitArray.length == 1) {
                            String intVallue = splitArray[0];//整数部分
                            // Covers text ending in a point, such as "123." with intNum 3: inserts
                            // before or at the point are refused, but digits after it are allowed.
                            if (intVallue.length() >= mIntegerCount && dstart <= dotIndex) {
                                source = "";//整数位数已满
                            }
                        }
                    } else {  //文本不包含小数点
                        // Inserting a point into a plain number is refused if the text is already
                        // longer than intNum, if more than decimalNum digits would follow it, or
                        // if more than intNum would precede it. For example, with intNum 3 and
                        // decimalNum 2, "123" refuses a point at dstart 0 (2 + 0 < 3) and accepts
                        // one at dstart 1, giving "1.23".
                        if (".".equals(source)) {//将欲输入的是小数点
                            //插入小数点后整数位或小数位会超出限制时，不允许输入
                            if (dValue.length() > mIntegerCount || mDecimalCount + dstart < dValue.length() || dstart > mIntegerCount) {
                                source = "";
                            }
                        } else if (dValue.length() >= mIntegerCount) {
                            // Without a point, digits stop at intNum characters; with intNum 3,
                            // "123" refuses a fourth digit and only accepts a point.
                            source = "";
                        }
                    }
                }//end else
                // Returning an empty string drops the edit; returning source keeps it as typed.
                return source;
            }
        };

        return decimalFilter;
    }

    /**
     * 创建删除点滤镜，小数点后仍有数字时，删除范围包含小数点的操作会保留小数点
     */
    public static InputFilter createNoPointDeleteFilter() {
        InputFilter noPointFilter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                    Spanned dest, int dstart, int dend) {
                /**
                 * source:要插入的字符串
                 * start:要插入字符串的开始位置(包括)
                 * end:要插入字符串的结束位置(不包括)
                 * dest:表示要插入的字符串位置原有的内容
                 * dstart:要插入的位置开始位置(包括)
                 * dend:要插入的位置结束位置(不包括)
                 */
                if (!TextUtils.isEmpty(dest) && dest.toString().contains(".")) {

                    // 删除范围包含小数点且小数点后还有内容时，用点替换删除内容
                    int dotIndex = dest.toString().indexOf(".");
                    // True when the replaced range [dstart, dend) covers the point and at least
                    // one character follows it. For example, in "1.25" deleting range 1–2 gives
                    // dotIndex 1 inside the range and 2 < 4.
                    boolean  isOpratePoint= (dotIndex >= dstart && dotIndex < dend)
                            && (dotIndex+1<dest.length());

                    // Android passes a deletion as an empty source with start and end both 0.
                    boolean isDeleting = (start == 0 && end == 0 && TextUtils.isEmpty(source));
                    if(isOpratePoint && isDeleting){
                        // Replacing the deleted range with "." puts the point back, so deleting it
                        // from "1.25" leaves "1.25".
                        source = ".";
                    }

                }//end if
                return source;
            }
        };

        return noPointFilter;
    }

    /**
     * 使用watcher限制输入框最大值，超出时设为最大值，并使光标移动到末位
     */
    public static void limitInputMaxValue(final EditText targetText,final float maxValue){

        targetText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Empty text or a lone point is not a number yet and is left as is.
                if (TextUtils.isEmpty(str) || ".".equals(str)) {
                    return;
                }
                try {
                    float money = Float.parseFloat(str);

                    // Built with float-to-string conversion, so a maximum of 100 is written as
                    // "100.0".
                    String moneyStr = maxValue + "";
                    if (money > maxValue) {
                        // The filters are saved, cleared and restored around setText, because the
                        // decimal filter would drop the multi-character replacement. The new text
                        // equals the maximum, so the watcher call that setText triggers does not
                        // replace it again.
                        InputFilter[] filters = targetText.getFilters();
                        //清空滤镜，避免赋值被滤镜拦截
                        targetText.setFilters(new InputFilter[0]);
                        targetText.setText(moneyStr);
                        // Puts the caret at the end of the replaced value.
                        targetText.setSelection(moneyStr.length());

                        //再设回来
                        targetText.setFilters(filters);
                    }
                } catch (NumberFormatException e) {
                   // Unparsable text is only logged, and the field keeps its content.
                   e.printStackTrace();
                    Log.d("devlog", "EditUtil limitInputMaxValue Error");
                }
            }
        });

    }
}
