/*
 * Holds two untyped slots, primary and secondary, whose contents and valid methods depend on the
 * int kind chosen at construction. The kind-12 role comes from acquireLock, which opens a file
 * under the app's files directory and holds an exclusive channel lock until release is called. The
 * kind-14 role keeps a table name and the application Context, so insertCacheEntries and
 * deleteInBatches can write or delete event rows, each in one transaction. Other roles cover a
 * marker file, string lookup by name, a TextView's classifier, the Provider get result, and value
 * equality for kind 4. Each method casts the slots, so calling one that does not match the
 * instance's kind throws ClassCastException.
 */
package app.support;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import online.gamefusion.play.R;

import analytics.storage.CachedEvent;
import analytics.storage.EventDatabaseHelper;
import app.config.ConfigManager;
import inject.Provider;
import app.settings.Config;
import app.settings.ContextBinding;
import app.storage.StorageDir;
import app.util.JsonBuilder;
import app.data.Pair;
import app.collections.Defaults;
import app.collections.KeyedLongArray;
import collection.Cache;
import app.registry.Registry;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class CrossProcessLock implements Provider {
  // Selects which role this instance plays; primary and secondary hold that role's state.
  public final int kind;

  public Object primary, secondary;

  /**
   * Kinds not listed, such as 2, get an AtomicReference seeded with Defaults.EMPTY; kind 4 leaves
   * both slots null.
   */
  public CrossProcessLock(int kind) {
    this.kind = kind;
    switch (kind) {
    case 4:
      break;
    case 5:
      this.primary = new HashMap();
      this.secondary = new HashMap();
      break;
    case 6:
      this.primary = new AtomicReference();
      this.secondary = new Cache<>();
      break;
    case 10:
      this.primary = new AtomicInteger();
      this.secondary = new AtomicInteger();
      break;
    case 13:
      this.primary = new Registry();
      this.secondary = new ArrayList();
      break;
    case 14:
      this.secondary = ConfigManager.application;
      this.primary = "galaxy_analysis_database";
      break;
    default:
      this.primary = new AtomicReference(Defaults.EMPTY);
      this.secondary = new Object();
      break;
    }
  }

  public CrossProcessLock(TextView textView) {
  	this.kind = 0;
  	this.primary = textView;
  }

  /**
   * Looks up the package that owns a known string resource, so getStringByName searches that
   * package.
   */
  public CrossProcessLock(Context context) {
    this.kind = 8;
    Objects.requireNonNull(context, "null reference");
    Resources resources = context.getResources();
    this.primary = resources;
    this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
  }

  public CrossProcessLock(Object obj, Object obj2, int i) {
    this.kind = i;
    this.primary = obj;
    this.secondary = obj2;
  }

  /**
   * Returns null instead of throwing when the file cannot be opened or locked, after closing
   * whatever was opened; callers must check for null before calling release.
   */
  public static CrossProcessLock acquireLock(Context context, String str) {
    Throwable th;
    FileChannel fileChannel;

    FileLock fileLock = null;

    try {
      fileChannel = new RandomAccessFile(new File(context.getFilesDir(), str), "rw").getChannel();
      try {
        // Blocks until no other process holds the lock; it throws OverlappingFileLockException if
        // this JVM already locks the file.
        fileLock = fileChannel.lock();
        return new CrossProcessLock(fileChannel, fileLock, 12);
      } catch (IOException | Error | OverlappingFileLockException e)  {
          th = e;
      }

    } catch (IOException | Error | OverlappingFileLockException e)  {
      th = e;
      fileChannel = null;
    }
    Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", th);
    if (fileLock != null) {
      try {
        fileLock.release();
      } catch (IOException e)  {}
    }
    if (fileChannel != null) {
      try {
        fileChannel.close();
      } catch (IOException e)  {}
    }
    return null;
  }

  /**
   * The list only sets how many placeholders appear: three entries with "?" give "date_id in
   * (?,?,?)", and a null or empty list gives an empty string.
   */
  public String buildDateIdInClause(List list, String tempDatedId) {
    StringBuilder sb = new StringBuilder();
    if (list != null && list.size() > 0) {
      sb.append("date_id");
      sb.append(" in (");
      Iterator iterator = list.iterator();
      while (iterator.hasNext()) {
        String str = (String) iterator.next();
        sb.append(tempDatedId);
        sb.append(",");
      }
      // Removes the trailing comma left by the loop.
      sb.delete(sb.length() - 1, sb.length());
      sb.append(")");
    }
    return sb.toString();
  }

  /**
   * Stores each entry with retry_num one higher than it carries and update_time set to now, so a
   * stored row records one more attempt.
   */
  public synchronized void insertCacheEntries(String protocolCode, List<CachedEvent> entries) {
    SQLiteDatabase writableDatabase = EventDatabaseHelper.getInstance((Context) secondary).getWritableDatabase();
    writableDatabase.beginTransaction();
    for (CachedEvent cachedEvent : entries) {
      ContentValues contentValues = new ContentValues();
      contentValues.put("date_id", cachedEvent.dateId);
      contentValues.put("protocol_code", protocolCode);
      contentValues.put("data", cachedEvent.data);
      contentValues.put("cache_time", Long.valueOf(cachedEvent.cacheTime));
      contentValues.put("update_time", Long.valueOf(System.currentTimeMillis()));
      contentValues.put("retry_num", Integer.valueOf(cachedEvent.retryNum + 1));
      writableDatabase.insert((String) primary, "date_id", contentValues);
    }
    writableDatabase.setTransactionSuccessful();
    writableDatabase.endTransaction();
  }

  /**
   * Splits the ids into sublists of at most 300 so each delete's placeholder count stays bounded;
   * 650 ids give batches [0,300), [300,600) and [600,650).
   */
  public synchronized void deleteInBatches(List<String> list) {
    int i;
    ArrayList arrayList;
    if (list.isEmpty()) {
      return;
    }
    arrayList = new ArrayList();
    if (list.size() != 0) {
      i = 0;
      while (i < list.size()) {
        int i2 = i + 300;
        arrayList.add(list.subList(i, i2 > list.size() ? list.size() : i2));
        i = i2;
      }
    }
    SQLiteDatabase readableDatabase = EventDatabaseHelper.getInstance((Context) secondary).getReadableDatabase();
    readableDatabase.beginTransaction();
    Iterator it = arrayList.iterator();
    while (it.hasNext()) {
      List batch = (List) it.next();
      try {
        // Each id in the batch binds to one "?" in the clause, so the argument array and the
        // placeholders have the same length.
        readableDatabase.delete((String) primary, buildDateIdInClause(batch, "?"), (String[]) batch.toArray(new String[0]));
      } catch (Exception unused) {
      }
    }
    readableDatabase.setTransactionSuccessful();
    readableDatabase.endTransaction();
  }

  /**
   * Returns false both when the file already exists and when creation throws; the exception is
   * logged with the name kept in primary.
   */
  public boolean createMarkerFile() {
    try {
      return getMarkerFile().createNewFile();
    } catch (IOException e) {
      Log.e("FirebaseCrashlytics", JsonBuilder.newBuilder("Error creating marker: ").append((String) primary).toString(), e);
      return false;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Only kind 4 compares by value, as a pair of its two slots; every other kind uses identity.
    switch (this.kind) {
    case 4:
      if (obj instanceof CrossProcessLock && ((CrossProcessLock) obj).kind == 4) {
        CrossProcessLock pair = (CrossProcessLock) obj;
        if (Objects.equals(pair.primary, primary) && Objects.equals(pair.secondary, secondary)) {
          return true;
        }
      }
      return false;
    default:
      return super.equals(obj);
    }
  }

  /**
   * For kind 5 both slots are HashMaps, so isStrict picks which one the caller reads or fills.
   */
  public Map pickMap(boolean isStrict) {
    return (Map) (isStrict ? secondary : primary);
  }

  public File getMarkerFile() {
    StorageDir storageDir = (StorageDir) secondary;
    return storageDir.getFile((String) primary);
  }

  @Override
  public Object get() {
    // Kind 2 reads the current thread's value from a KeyedLongArray whose keys must be sorted
    // ascending; other kinds build a ContextBinding from two Providers.
    switch (kind) {
    case 2:
      // Binary search for the current thread's id among the sorted keys.
      KeyedLongArray ta = (KeyedLongArray) ((AtomicReference) primary).get();
      long threadId = Thread.currentThread().getId();
      int size = ta.size;
      int index = -1;
      int lastIndex = size - 1;
      // An empty array leaves index at -1 and yields null; one key that does not match also yields
      // null.
      if (lastIndex != -1) {
        if (lastIndex == 0) {
          long key = ta.keys[0];
          if (key == threadId) {
            index = 0;
          } else if (key > threadId) {
            index = -2;
          }
        } else {
          int left = 0;
          int right = lastIndex;
          while (left <= right) {
            // The shift binds after the sum, so this is (left + right) halved, and the unsigned
            // shift keeps the midpoint positive; keys [3,7,9] with thread id 7 give 1 on the first
            // pass.
            index = left + right >>> 1;
            long diff = ta.keys[index] - threadId;
            if (diff < 0L) {
              left = index + 1;
            } else if (diff <= 0L) {
              return ta.values[index];
            } else {
              right = index - 1;
            }
          }
          // Insertion-point form, always negative here, so the check below returns null.
          index = -(left + 1);
        }
      }
      if (index >= 0) {
        return ta.values[index];
      } else {
        return null;
      }
    default:
      Context context = (Context) ((Provider) primary).get();
      Config config = (Config) ((Provider) secondary).get();
      return new ContextBinding(context, config);
    } 
  }

  public String getStringByName(String str) {
    // getIdentifier returns 0 when no string of that name exists, which becomes a null result.
    int identifier = ((Resources) primary).getIdentifier(str, "string", (String) secondary);
    if (identifier == 0) {
        return null;
    }
    return ((Resources) primary).getString(identifier);
  }

  @Override
  public int hashCode() {
    int i2 = 0;
    switch (this.kind) {
    case 4:
      // XOR of the two slot hashes, with null counted as 0, keeps equal kind-4 pairs hashing alike
      // whichever order the slots are mixed.
      int i = primary != null ? primary.hashCode() : 0;
      if (secondary != null) {
          i2 = secondary.hashCode();
      }
      return i2 ^ i;
    default:
      return super.hashCode();
    }
  }
 
  public TextClassifier getTextClassifier() {
    // An explicitly set classifier in secondary wins; otherwise the system service's classifier is
    // used, or NO_OP if that service is unavailable.
    if (this.secondary == null) {
      TextClassificationManager textClassificationManager = ((TextView) this.primary).getContext().getSystemService(TextClassificationManager.class);
      if (textClassificationManager != null) {
        return textClassificationManager.getTextClassifier();
      }
      return TextClassifier.NO_OP;
    }
    return (TextClassifier) this.secondary;
  }

  /**
   * Frees the lock before closing the channel; a failure in either step is logged and not
   * rethrown.
   */
  public void release() {
    try {
      ((FileLock) secondary).release();
      ((FileChannel) primary).close();
    } catch (IOException e) {
      Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
    }
  }

  @Override
  public String toString() {
    switch (kind) {
    case 4:
      return JsonBuilder.newBuilder("Pair{").append(primary).append(" ").append(secondary).append("}").toString();
    default:
      return super.toString();
    }
  }
}
