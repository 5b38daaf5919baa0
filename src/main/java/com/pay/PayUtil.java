/*
 * Runs Alipay payments off the calling thread through a lazily created singleton. aliPay hands the
 * order string to the Alipay SDK in an AsyncWorker task, maps the returned status to a PayResult
 * and posts that result on the default EventBus.
 */
package com.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.zalnetec.async.AsyncWorker;
import com.zalnetec.widget.Toaster;

import java.util.Map;

import org.simple.eventbus.EventBus;

public class PayUtil{

    // 默认支付
    public static final int PAYTYPE_DEFAULT = 0;
    // 直接购买
    public static final int PAYTYPE_BUY = 0;

    private static PayUtil instance;

    private PayUtil() {
    }

    public static PayUtil getInstance() {
        if(instance == null){
            instance = new PayUtil();
        }

        return instance;
    }


    /**
     * 支付宝支付
     * @param context
     * @param params
     */
    public void aliPay(final Context context, final AlipayParams params){
        AsyncWorker.execute(new Runnable() {
            @Override
            public void run() {
                // context must be an Activity; any other Context makes this cast throw inside the
                // background task.
                PayTask alipay = new PayTask((Activity) context);
                // payV2 blocks until the payment flow returns, which is why the call runs inside
                // the AsyncWorker task.
                Map<String, String> result = alipay.payV2(params.getResult(), true);
                AliPayResult payResult = new AliPayResult(result);
                payResult.getResult();//同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
               Log.w("devtag", "resultStatus" + resultStatus);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    EventBus.getDefault().post(new PayResult(true, "支付成功"), "e-PayResult");
                } else if(TextUtils.equals(resultStatus, "6001") || TextUtils.equals(resultStatus, "6002")){
                    // Status 6001 or 6002 shows the SDK memo and posts a failure with no tag, so
                    // it reaches default-tag subscribers rather than those registered for the
                    // e-PayResult tag used on success.
                    Toaster.show(context, payResult.getMemo());
                    EventBus.getDefault().post(new PayResult(false, "需要登录"));
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    Toaster.show(context, "支付失败 " + payResult.getMemo());
                    // Every other status also posts an untagged failure, with the memo appended to
                    // the reason.
                    EventBus.getDefault().post(new PayResult(false, "支付失败 " + payResult.getMemo()));
                }
            }
        });
    }
}
