/*
 * Watches each OkHttp call and writes and uploads a log file when the call fails. intercept marks
 * an error for any non-2xx code or an IOException. It picks a user-facing message from the
 * exception type or the status range and hands it to reportError. reportError builds a text log of
 * the code, message, request line, POST form field names and app version, writes it through
 * CrashLogWriter and calls uploadFile. uploadFile sends the file through OssManager and deletes it
 * whether the upload succeeds or fails. The response is returned unchanged, and IOExceptions are
 * rethrown after logging.
 */
package com.obdenix.uubaoku.network;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.orhanobut.logger.Logger;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.callback.OSSCompletionCallback;
import com.obdenix.oss.core.config.OssConstants;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.uu.Enum.FileType;
import com.obdenix.uubaoku.module.base.widget.CrashLogWriter;
import com.obdenix.uubaoku.navigation.AppUrls;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.NetworkUtil;
import com.obdenix.uubaoku.util.RequestParams;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;

/**
 * 请求出现的异常的拦截处理器
 */
public class ErrorHandlingInterceptor implements Interceptor {
    
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException
    {
        Request request = chain.request();
        
        // These defaults describe a successful call, so the finally block can tell the cases
        // apart; it runs after both a normal return and a rethrown exception. response stays null
        // when proceed throws.
        boolean isError = false;
        int responseCode = 200;
        String showError = "";
        Response response = null;
        try{
            response = chain.proceed(request);
            responseCode = response.code();
            // isSuccessful is true only for 200–299, so 204 is no error, while 0, a negative code
            // or 302 are errors.
            if (responseCode <= 0 || (responseCode >= 200 && responseCode < 300)) {
                isError = !response.isSuccessful();
            } else {
                isError = true;
            }
        }catch (IOException e){
            isError = true;
            ThrowableExtension.printStackTrace(e);
            // Timeouts and unresolved hosts are reported right away with their own message. A
            // ConnectException only sets the message. Any other IOException is reported with its
            // full stack trace.
            if (e instanceof SocketTimeoutException) {
                showError = "网络连接超时，请检查网络";
                reportError(response, request, " ", "网络连接超时，请检查网络", request.toString());
            }else if (e instanceof ConnectException) {
                showError = "网络连接异常，请稍后再试";
            }else if (e instanceof UnknownHostException) {
                showError = "主机地址解析异常，请稍后再试";
                reportError(response, request, " ", "主机地址解析异常，请稍后再试", request.toString() + "\nExceptionInfoDetail:" + stackTraceToString(e));
            }else {
                
                reportError(response, request, " ", "异常：", request.toString() + "\nExceptionInfoDetail:" + stackTraceToString(e));
            }
            // Rethrowing passes the original IOException to the caller; the finally block still
            // runs first.
            throw e;
        } finally {
            // Reporting here needs a reachable network plus either an error or a missing response.
            // After an exception response is null and responseCode is still 200, so this report
            // also covers the exception case, with a blank code and the message chosen in the
            // catch.
            if (NetworkUtil.isNetworkAvailable(App.getInstance().getActivity()) && (isError || response == null)) {
                Logger.d("response code " + responseCode);
                // The bounds are exclusive: 302 and 404 get the generic message and 503 the server
                // message. Exactly 300, 400 or 500 match no branch and keep the earlier message.
                if (responseCode > 300 && responseCode < 400) {
                    showError = "请求出现异常，请稍后再试";
                }else if (responseCode > 400 && responseCode < 500) {
                    showError = "请求出现异常，请稍后再试";
                }else if (responseCode > 500) {
                    showError = "服务器异常，请稍后再试";
                }

                // A 200 code is logged as a blank; any other code, e.g. 404, is logged as its
                // number.
                String strResponseCode = " ";
                if (responseCode != 200) {
                    strResponseCode = responseCode + "";
                }
                reportError(response, request, strResponseCode, showError, request.toString());
            }
        }
        return response;
    }
    
    
    
    private void reportError(Response response,Request request,String codeStr,String showErrorStr,String extraInfo)
    {
        if (!AppUrls.apiUrl.contains("http://test"))
        {
            if (!extraInfo.contains("MoneyTree/SaveWalkNum"))
            {
                String strLog = "response code :" + codeStr + "\n";
                strLog += "  描述:" + showErrorStr + "\n";
                strLog += "  请求信息:" + "\n";
                strLog += "Request:" + extraInfo + "\n";
                String method = request.method();
                StringBuilder sb = new StringBuilder();
                // For POST form bodies only the field names are logged, comma-joined with the
                // trailing comma removed, e.g. {a,b}. Field values and other body types are not
                // written.
                if ("POST".equals(method))
                {
                    if (request.body() instanceof FormBody)
                    {
                        FormBody formBody = (FormBody)request.body();
                        sb.delete(0, sb.length());
                        for (int i = 0; i < formBody.size(); i++)
                        {
                            sb.append(formBody.name(i) + ",");
                        }
                        if (sb.length() > 0)
                        {
                            sb.delete(sb.length() - 1, sb.length());
                        }
                        strLog += "RequestParams:{" + sb.toString() + "}" + "\n";
                    }
                }
                strLog += "版本信息：" + CommonUtils.getVersionName(App.getInstance().getActivity()) + "\n";
                
                // An empty file name from writeCrashLog means nothing was written, so no upload is
                // tried.
                final String crashedFileName = CrashLogWriter.getInstance().writeCrashLog(strLog);
                if (!TextUtils.isEmpty(crashedFileName))
                {
                    CrashLogWriter.getInstance().saveCrashFileName(crashedFileName);
                    uploadFile(App.getInstance().getActivity(), CrashLogWriter.getInstance().getCrashFile());
                    
                }
            }
        }
    }
    /**
     * The object key comes from the file name and OssConstants.uploadDir, and the upload params
     * are built from FileType.IdCard's value. The local file is deleted in both onSuccess and
     * onFailure, so a failed upload is not retried.
     */
    private void uploadFile(final AppCompatActivity activity,final File file){
        OssManager.getInstance()
                .upload(ObjectKeyUtils.buildObjectKey(file.getName(), OssConstants.uploadDir), file.toString(),
                        RequestParams.buildParams(String.valueOf(FileType.IdCard.value())),
                        new OSSCompletionCallback() {
                            @Override
                            public void onSuccess(OSSRequest request, OSSResult result, Map header) {
                               CrashLogWriter.getInstance().deleteRecursively(file);
                            }

                            @Override
                            public void onProgress(OSSRequest requset, long currentSize, long totalSize) {
                            }

                            @Override
                            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                                CrashLogWriter.getInstance().deleteRecursively(file);
                            }
                        });
    }
    
    /**
     * Renders the throwable's full stack trace into a string for the log.
     */
    private String stackTraceToString(Throwable e) {
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ThrowableExtension.printStackTrace(e, pw);
        pw.close();
        return writer.toString();
    }
    
    
}
