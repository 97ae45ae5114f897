/*
 * Runs an Alipay SDK payment off the main thread and reports a status back on the main thread. pay
 * starts an AlipayPayTask thread, which parses the SDK's answer into an AlipayResult and calls
 * dispatchResult. dispatchResult maps the resultStatus code to an AlipayStatus and posts an
 * AlipayResultDispatcher to the main-looper handler, which invokes resultCallback. Code 9000 only
 * becomes SUCCESS when isSuccess also finds the expected out_trade_no, success="true" and an RSA
 * signature that verifies against the embedded public key. The callback must be set before pay,
 * because dispatchResult posts nothing while it is null.
 */
package com.brarilin.middleware.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.brarilin.middleware.utils.CollectionUtils;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class AlipayHandler {

    private static final String TAG = AlipayHandler.class.getSimpleName();

    public enum AlipayStatus {
        SUCCESS, ONGOING, CANCELED, NETWORK_ERROR, FAILED
    }

    public interface AlipayResultCallback {
        void onResult(final AlipayStatus status, final String msg);
    }

    /**
     * tradeNo is compared with out_trade_no in the SDK result, and orderInfo is the order string
     * handed unchanged to PayTask.pay.
     */
    public static class AlipayPayParams {
        public String tradeNo;
        public String orderInfo;
    }

    /**
     * Parsed form of the raw SDK result, which this parser expects as semicolon-separated
     * key={value} blocks.
     */
    static class AlipayResult {
        final AlipayPayParams params;
        String resultStatus;
        String resultStr;
        String memo;
        private String result;

        public AlipayResult(AlipayPayParams params, String rawResult) {
            this.params = params;
            this.resultStr = rawResult;

            // resultStatus must be tested before result, because "resultStatus" also starts with
            // "result"; swapping the branches would store the status block in result.
            String[] resultParams = rawResult.split(";");
            for (String param : resultParams) {
                if (param.startsWith("resultStatus")) {
                    resultStatus = extractBlock(param, "resultStatus");
                } else if (param.startsWith("result")) {
                    result = extractBlock(param, "result");
                } else if (param.startsWith("memo")) {
                    memo = extractBlock(param, "memo");
                }
            }
        }

        /**
         * Only status 9000 or 8000 can pass. The result block must then meet three checks: its
         * out_trade_no equals params.tradeNo, success is "true", and sign verifies over the block
         * with sign and sign_type removed. Any failed check gives false.
         */
        boolean isSuccess() {
            boolean bRet = false;
            if (TextUtils.equals(resultStatus, "9000") ||
                    TextUtils.equals(resultStatus, "8000")) {

                String tradeNo = extractValue(result, "out_trade_no");
                // extractValue returns an empty string, not null, when the key is absent, so a
                // missing out_trade_no fails this comparison instead of throwing.
                if (!tradeNo.equals(params.tradeNo)) {
                    return false;
                }

                String success = extractValue(result, "success");
                if (CollectionUtils.isEqual(success, "true")) {
                    String sign = extractValue(result, "sign");

                    // The signed content is the result text without its sign and sign_type pairs,
                    // so both are stripped before verification.
                    String target = removeValue(result, "sign");
                    target = removeValue(target, "sign_type");

                    // Verified with SHA1withRSA against the Base64 X.509 public key given inline.
                    if (verifySignature(target, sign, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnxj/9qwVfgoUh/y2W89L6BkRAFljhNhgPdyPuBV64bfQNN1PjbCzkIM6qRdKBoLPXmKKMiFYnkd6rAoprih3/PrQEB/VsW8OoM8fxn67UDYuyBTqA23MML9q1+ilIZwBC2AQ2UBVOrFXfFl75p6/B5KsiNG9zpgmLCUYuLkxpLQIDAQAB")) {
                        bRet = true;
                    }
                }
            }
            return bRet;
        }

        /**
         * Returns the text between the first "flag={" and the last '}' of src, e.g.
         * resultStatus={9000} gives 9000, since the start is 14 characters long and the closing
         * brace ends the substring.
         */
        private String extractBlock(final String src, final String flag) {
            final String start = flag + "={";
            final int off = src.indexOf(start);
            return src.substring(start.length() + off, src.lastIndexOf("}"));
        }

        /**
         * Splits src on '&' and, for the first piece starting with flag=", returns the text up to
         * that piece's last quote. For example, success="true" gives substring(9, 13), which is
         * true. Returns "" when no piece matches.
         */
        private String extractValue(final String src, final String flag) {
            final String start = flag + "=\"";
            final String[] splits = src.split("&");
            for (final String s : splits) {
                if (s.startsWith(start)) {
                    return s.substring(s.indexOf(start) + start.length(),
                            s.lastIndexOf("\""));
                }
            }
            return "";
        }

        /**
         * Cuts the first flag="..." pair out of src together with one adjoining '&', preferring
         * the one before it. For example, a&sign="x"&b becomes a&b, and sign="x"&b becomes b.
         * Returns src unchanged if the key or its closing quote is missing.
         */
        private String removeValue(final String src, final String flag) {
            final String start = flag + "=\"";
            final int off = src.indexOf(start);
            if (off != -1) {
                int next = src.indexOf("\"", off + start.length());
                if (next != -1) {
                    int offset1 = off;
                    int offset2 = next;
                    if (off > 0 && src.charAt(off - 1) == '&') {
                        offset1 = off - 1;
                    } else {
                        if (next > 0 && next < src.length()
                                && src.charAt(next + 1) == '&') {
                            offset2 = next + 1;
                        }
                    }
                    return src.substring(0, offset1) + src.substring(offset2 + 1);
                }
            }
            return src;
        }
    }

    /**
     * Bound to the main looper, so results reach the callback on the UI thread even though
     * dispatchResult runs on the payment thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    final Activity activity;
    /**
     * Read on the payment thread in dispatchResult and read again on the main thread by
     * AlipayResultDispatcher.
     */
    AlipayResultCallback resultCallback;

    public AlipayHandler(final Activity activity) {
        this.activity = activity;
    }

    public void setResultCallback(final AlipayResultCallback callback) {
        this.resultCallback = callback;
    }

    /**
     * Each call runs PayTask on its own new thread, off the main thread; the result comes back
     * only through resultCallback.
     */
    public void pay(final AlipayPayParams payParams) {
        AlipayPayTask payTask = new AlipayPayTask(this, payParams);
        new Thread(payTask).start();
    }

    /**
     * Decodes the Base64 key as an X.509 RSA public key and checks the Base64 signature over the
     * UTF-8 bytes of src with SHA1withRSA. Any exception, such as malformed Base64 or key data,
     * yields false.
     */
    private static boolean verifySignature(final String src, final String sign, final String key) {
        try {
            // 公钥分Base64后的密钥串
            byte[] encodedKey = Base64.decode(key, Base64.DEFAULT);
            X509EncodedKeySpec pubX509 = new X509EncodedKeySpec(encodedKey);
            KeyFactory kf = KeyFactory.getInstance("RSA");
            PublicKey pubKey = kf.generatePublic(pubX509);

            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initVerify(pubKey);
            signature.update(src.getBytes("UTF-8"));

            byte[] ss = Base64.decode(sign, Base64.DEFAULT);
            return signature.verify(ss);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 9000 becomes SUCCESS only if isSuccess passes, and otherwise FAILED. 8000 becomes ONGOING
     * without any verification. 6001 becomes CANCELED and 6002 NETWORK_ERROR. Anything else,
     * including a null status, becomes FAILED.
     */
    void dispatchResult(AlipayResult result) {
        if (resultCallback != null) {
            AlipayStatus status = TextUtils.equals(result.resultStatus, "9000") ?
                    (result.isSuccess() ? AlipayStatus.SUCCESS : AlipayStatus.FAILED) :
                    (TextUtils.equals(result.resultStatus, "8000") ? AlipayStatus.ONGOING :
                            (TextUtils.equals(result.resultStatus, "6001") ? AlipayStatus.CANCELED :
                                    (TextUtils.equals(result.resultStatus, "6002") ? AlipayStatus.NETWORK_ERROR : AlipayStatus.FAILED)));
            // Only the status and result are handed over; the dispatcher reads the callback field
            // again when it runs.
            handler.post(new AlipayResultDispatcher(this, status, result));
        }
    }
}
