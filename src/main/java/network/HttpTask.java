/*
 * Performs one HTTP request on a shared worker pool and reports the outcome through a callback.
 * executeAsync makes sure TaskDispatcher's pool exists and submits the task. doWork opens the
 * connection, sets headers from the fields and AppFilter, writes the body for POST, and then reads
 * the response. A status from 200 to 399 delivers the body to onSuccess, on the main thread when
 * async is set. Any other status logs the error body and throws. The url, method, body and
 * timeouts must be set before the task runs.
 */
package network;

import android.text.TextUtils;

import app.crypto.AesCipher;
import app.crypto.NetworkTask;
import app.util.AppLog;
import app.util.JsonBuilder;

import app.filter.AppFilter;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;
import java.util.Random;

public class HttpTask extends NetworkTask {
   public String sign;
   public String url;
   /**
    * 1 means GET and 2 means POST, per EnumHelper.toMethodName; any other value makes doWork fail
    * before a request is sent.
    */
   public int method;
   public String body;
   public String accessToken;
   public String authorization;
   /**
    * When true, onSuccess is posted to the main thread instead of being called on the worker
    * thread; executeAsync sets it.
    */
   public boolean async;
   public HttpCallback callback;
   /**
    * Filled in once doWork reads the status; ErrorNotifier reads it later.
    */
   public int responseCode;
   /**
    * Both timeouts are in milliseconds: 60 seconds to connect and 180 seconds to read.
    */
   public int connectTimeout = 60000;
   public int readTimeout = 180000;
   public String contentType = "application/x-www-form-urlencoded";
   public HttpURLConnection connection;
   public InputStream inputStream;
   public BufferedReader reader;

   @Override
   public void doWork() throws Throwable {
      this.connection = (HttpURLConnection)new URL(this.url).openConnection();
      this.connection.setRequestMethod(EnumHelper.toMethodName(this.method));
      this.connection.setUseCaches(false);
      this.connection.setConnectTimeout(this.connectTimeout);
      this.connection.setReadTimeout(this.readTimeout);
      this.connection.setRequestProperty("Connection", "close");
      this.connection.setRequestProperty("Charset", "UTF-8");
      this.connection.setRequestProperty("User-Agent", AppFilter.getUserAgent());
      this.connection.setRequestProperty("Content-Type", this.contentType);
      this.connection.setRequestProperty("platform", "1");
      // The request id is the filter's prefix followed by a random number from 0 to 99,999,999, so
      // it is not guaranteed unique.
      String rid = AppFilter.getRidPrefix() + String.valueOf(new Random().nextInt(100000000));
      this.connection.setRequestProperty("rid", rid);
      String channel = AppFilter.getInstance().channel;
      this.connection.setRequestProperty("Channel", channel);
      // Optional headers are sent only when their field is non-empty, so a null or empty value
      // leaves the header out.
      if (!TextUtils.isEmpty(this.authorization)) {
         this.connection.setRequestProperty("Authorization", this.authorization);
      }

      if (!TextUtils.isEmpty((CharSequence)null)) {
         String ver = null;
         this.connection.setRequestProperty("productversionname", ver);
      }

      if (!TextUtils.isEmpty(this.accessToken)) {
         this.connection.setRequestProperty("accesstoken", this.accessToken);
      }

      if (!TextUtils.isEmpty(this.sign)) {
         this.connection.setRequestProperty("sign", this.sign);
      }

      // Only POST enables output; a POST with a null body enables output but writes nothing.
      if (this.method == 2) {
         this.connection.setDoOutput(true);
         if (this.body != null) {
            OutputStream out = this.connection.getOutputStream();
            // The body is encoded as UTF-8, and the stream is closed before the status is read.
            out.write(this.body.getBytes("UTF-8"));
            out.close();
         }
      }

      // getResponseCode sends the request and blocks up to the timeouts; statuses from 200 to 399
      // take the success path.
      this.responseCode = this.connection.getResponseCode();
      if (this.responseCode >= 200 && this.responseCode < 400) {
         this.inputStream = this.connection.getInputStream();
         // Reads through a 1 MiB buffer; readLine drops line breaks, so a multi-line response is
         // joined without separators.
         this.reader = new BufferedReader(new InputStreamReader(this.inputStream, "UTF-8"), 1048576);
         StringBuilder sb = new StringBuilder();

         while(true) {
            String line = this.reader.readLine();
            if (line == null) {
               String result = sb.toString();
               // With a null callback the response is read and then discarded.
               HttpCallback callback = this.callback;
               if (callback != null) {
                  if (this.async) {
                     // Deliver the result on the main thread.
                     TaskDispatcher.getInstance().postToMain(new Runnable() {
                        @Override
                        public void run() {
                           // Reads the callback field again when the main thread runs this, so it
                           // uses whatever callback is set at that moment.
                           HttpTask.this.callback.onSuccess(HttpTask.this.responseCode, result);
                        }
                     });
                  } else {
                     callback.onSuccess(this.responseCode, result);
                  }
               }

               return;
            }

            sb.append(line);
         }
      } else {
         InputStream errorStream = this.connection.getErrorStream();
         // getErrorStream can return null when there is no error body; an empty stream lets the
         // loop end with empty text.
         if (errorStream == null) {
            errorStream = new ByteArrayInputStream(new byte[0]);
         }
         BufferedReader error = new BufferedReader(new InputStreamReader(errorStream, "UTF-8"));
         StringBuilder errorResult = new StringBuilder();

         while(true) {
            String line = error.readLine();
            if (line == null) {
               // Builds two log lines: one with the raw error body, and one with that body passed
               // through AesCipher.decrypt using the url.
               String logErrorInfo = "\u8bf7\u6c42\u9519\u8bef: " + this.url;
               logErrorInfo = logErrorInfo + " Code:" + this.responseCode;
               AppLog.warn(JsonBuilder.newBuilder("\u8bf7\u6c42\u9519\u8bef: ").append(this.url).append(" Code:").append(this.responseCode).append(" Error ori:").append(errorResult.toString()).toString());
               String errorText = errorResult.toString();
               String encryptInfo = AesCipher.decrypt(errorText, this.url);
               logErrorInfo = logErrorInfo + " Error enrcypt:" + encryptInfo;
               AppLog.warn(logErrorInfo);
               // Always throws after logging, so a non-success status reaches the caller as an
               // IllegalStateException that names the status code.
               throw new IllegalStateException(JsonBuilder.newBuilder("scCode must (mSC >= 200 && mSC < 400) current sc=").append(this.responseCode).toString());
            }

            errorResult.append(line);
         }
      }
   }

   /**
    * Accepts null and ignores any IOException raised while closing.
    */
   public final void closeQuietly(Closeable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (IOException e) {
         }

      }
   }

   /**
    * Records the delivery mode, makes sure the dispatcher singleton and its pool exist, and then
    * hands this task to the pool's executor.
    */
   public void executeAsync(boolean async) {
      this.async = async;
      // getInstance is called for its side effect: building the dispatcher assigns
      // TaskDispatcher.pool, which is read on the next line.
      Objects.requireNonNull(TaskDispatcher.getInstance());
      TaskDispatcher.PoolFactory factory = TaskDispatcher.pool;
      // Lazily create the shared pool, double-checked under the factory's lock.
      if (factory.executor == null) {
         synchronized(factory.lock) {
            if (factory.executor == null) {
               factory.executor = factory.createPool();
            }
         }
      }

      TaskPool taskPool = factory.executor;
      Objects.requireNonNull(taskPool);
      // When the executor's threads and queue are full, QueueingRejectionHandler parks the task
      // for the pool monitor instead of throwing.
      taskPool.executor.execute(this);
   }

   public HttpTask(String url, int mode) {
      System.getProperty("http.agent");
      this.url = url;
      this.method = mode;
   }

   /**
    * Receives the outcome of a request; ErrorNotifier calls onError with the task's last status
    * code.
    */
   public interface HttpCallback {
      void onError(int code, Throwable error);

      void onSuccess(int code, String response);
   }
}
