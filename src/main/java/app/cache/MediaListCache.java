package app.cache;

import android.content.Context;

import com.netflix.android.org.json.JSONException;
import com.netflix.mediaclient.util.SharedPrefs;

import crypto.widevine.MessageEnvelope;
import crypto.widevine.WidevineCryptoContext;

import app.config.PendingDeleteSyncer;

import app.service.ServiceContext;

import app.session.SessionHost;

import msl.token.CacheEntry;
import msl.token.MasterToken;
import msl.token.ReportSheetLayout;

import app.device.DeviceManager;

import app.crypto.CryptoBase;

import app.data.CacheConfig;
import app.data.ListPayload;

import app.json.JsonArray;
import app.json.JsonObject2;
import app.json.JsonParser;

import app.util.Base64Codec;
import app.util.DebugLog;
import app.util.ResourceUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;

public final class MediaListCache extends BaseMediaListCache {
   static String logPrefix;
   static String mapTag;
   static String entryListTag;
   static String valueKey;
   static String errorPrefix;
   static String idKey;
   static String stringListTag;
   static String nestedListTag;
   static String setListTag;
   static String setIdKey;
   static String emptyMessage;
   static String dataKey;
   static String itemDataKey;
   static String setGroupTag;
   static String selectedKey;
   static String nameKey;
   static String charsetName;
   static String indexMessage;
   static String entryTag;
   static String formatMessage;
   static String shortLengthMessage;
   static String pageTag;
   static String fileName;
   static String detailTag;
   static String errorFormat;
   public DeviceManager deviceManager;

   static {
      initStrings(false);
   }

   public MediaListCache(Context context, ServiceContext serviceContext, CacheConfig config) {
      super(context, serviceContext, config);
   }

   public final MasterToken findEntryById(long id) {
      for (Iterator iterator = this.contextsByToken.keySet().iterator(); iterator.hasNext();) {
         MasterToken token = (MasterToken) iterator.next();
         if (token != null && token.serialNumber == id) {
            token.toString();
            return token;
         }
      }

      return null;
   }

   public final ListPayload parseBase64Gzip(String encoded) throws IOException {
      byte[] bytes;
      try {
         bytes = encoded.getBytes(charsetName);
      } catch (UnsupportedEncodingException e) {
         bytes = encoded.getBytes();
      }

      int length = bytes.length;
      if (length > bytes.length) {
         Object[] args = new Object[]{bytes.length, 0, length};
         throw new IllegalArgumentException(String.format(formatMessage, args));
      }

      byte[] decoded;
      if (length != 0) {
         if (length < 4) {
            throw new IllegalArgumentException(new StringBuilder(shortLengthMessage).append(length).toString());
         }

         byte[] decodeTable = Base64Codec.decodeTable;
         byte[] output = new byte[length * 3 / 4];
         byte[] quad = new byte[4];
         int quadIndex = 0;
         int outputLength = 0;
         for (int index = 0; index < length; index++) {
            byte value = bytes[index];
            byte decodedValue = decodeTable[value & 0xff];
            if (decodedValue < -5) {
               Object[] args = new Object[]{bytes[index] & 0xff, index};
               throw new IOException(String.format(errorFormat, args));
            }

            if (decodedValue >= -1) {
               quad[quadIndex++] = value;
               if (quadIndex > 3) {
                  outputLength += Base64Codec.decodeQuad(quad, output, outputLength, 0);
                  // stop after the quantum that holds the '=' padding
                  if (bytes[index] == 61) {
                     break;
                  }

                  quadIndex = 0;
               }
            }
         }

         decoded = new byte[outputLength];
         System.arraycopy(output, 0, decoded, 0, outputLength);
      } else {
         decoded = new byte[0];
      }

      // gzip magic header
      if (decoded.length >= 4 && 35615 == (decoded[0] & 0xff | decoded[1] << 8 & 0xff00)) {
         byte[] buffer = new byte[2048];
         ByteArrayOutputStream out = null;
         ByteArrayInputStream in = null;
         GZIPInputStream gzip = null;
         try {
            out = new ByteArrayOutputStream();
            in = new ByteArrayInputStream(decoded);
            gzip = new GZIPInputStream(in);
            while (true) {
               int read = gzip.read(buffer);
               if (read < 0) {
                  break;
               }

               out.write(buffer, 0, read);
            }

            decoded = out.toByteArray();
         } finally {
            if (out != null) {
               try {
                  out.close();
               } catch (Exception e) {
               }
            }

            if (gzip != null) {
               try {
                  gzip.close();
               } catch (Exception e) {
               }
            }

            if (in != null) {
               try {
                  in.close();
               } catch (Exception e) {
               }
            }
         }
      }

      return this.payloadParser.parse(decoded);
   }

   public final CacheEntry resolveItem(ArrayList<CacheEntry> list, long setId, JsonObject2 item) throws IOException {
      String key = idKey;
      long entryId = -1L;
      try {
         entryId = item.getLong(key);
      } catch (Exception e) {
      }

      ListPayload payload = this.parseBase64Gzip(item.getString(itemDataKey));
      Object placeholder = CacheEntry.placeholder;
      DeviceManager manager = this.deviceManager;
      MasterToken token = this.findEntryById(entryId);
      Iterator iterator = this.layoutsByName.values().iterator();
      ReportSheetLayout layout;
      while (true) {
         if (!iterator.hasNext()) {
            layout = null;
            break;
         }

         layout = (ReportSheetLayout) iterator.next();
         if (layout != null && layout.serialNumber == setId) {
            layout.toString();
            break;
         }
      }

      CacheEntry created = new CacheEntry(manager, payload, token, layout, (CryptoBase) null);
      for (CacheEntry existing : list) {
         if (existing.equals(created)) {
            return existing;
         }
      }

      return created;
   }

   public static void initStrings(boolean reset) {
      if (reset) {
         initStrings(false);
      }

      logPrefix = StringDecoder.decode("");
      mapTag = StringDecoder.decode("");
      entryListTag = StringDecoder.decode("");
      valueKey = StringDecoder.decode("");
      errorPrefix = StringDecoder.decode("");
      idKey = StringDecoder.decode("");
      stringListTag = StringDecoder.decode("");
      nestedListTag = StringDecoder.decode("");
      setListTag = StringDecoder.decode("");
      setIdKey = StringDecoder.decode("");
      emptyMessage = StringDecoder.decode("");
      dataKey = StringDecoder.decode("");
      itemDataKey = StringDecoder.decode("");
      setGroupTag = StringDecoder.decode("");
      selectedKey = StringDecoder.decode("");
      nameKey = StringDecoder.decode("");
      charsetName = StringDecoder.decode("");
      indexMessage = StringDecoder.decode("");
      entryTag = StringDecoder.decode("");
      formatMessage = StringDecoder.decode("");
      shortLengthMessage = StringDecoder.decode("");
      pageTag = StringDecoder.decode("");
      fileName = StringDecoder.decode("");
      detailTag = StringDecoder.decode("");
      errorFormat = StringDecoder.decode("");
   }

   public final synchronized void setConfig(PendingDeleteSyncer syncer) {
      if (syncer == null) {
         throw new IllegalArgumentException(emptyMessage);
      }

      this.deviceManager = syncer;
      String prefix = logPrefix;
      String stored = SharedPrefs.getString2(((ServiceContext) this.host).application.context, fileName, null);
      if (!ResourceUtils.isEmpty(stored)) {
         try {
            DebugLog.debug(prefix);
            StringReader reader = new StringReader(stored);
            JsonParser parser = new JsonParser(reader);
            JsonObject2 root = new JsonObject2(parser);

            JsonArray tokens = root.optArray(entryListTag);
            if (tokens != null) {
               for (int i = 0; i < tokens.items.size(); i++) {
                  JsonObject2 item = tokens.getObject(i);
                  ListPayload payload = this.parseBase64Gzip(item.getString(pageTag));
                  DeviceManager manager = this.deviceManager;
                  MasterToken token = new MasterToken(manager, payload);
                  SessionHost host = this.host;
                  DeviceManager contextManager = this.deviceManager;
                  JsonObject2 detail = item.getObject(detailTag);
                  WidevineCryptoContext cryptoContext = new WidevineCryptoContext(host, contextManager, detail);
                  this.contextsByToken.put(token, cryptoContext);
                  token.toString();
                  cryptoContext.toString();
               }
            }

            JsonArray layouts = root.optArray(entryTag);
            if (layouts != null) {
               for (int i = 0; i < layouts.items.size(); i++) {
                  JsonObject2 item = layouts.getObject(i);
                  String name = item.optString(nameKey, (String) null);
                  ListPayload payload = this.parseBase64Gzip(item.getString(dataKey));
                  long id = item.getLong(idKey);
                  DeviceManager manager = this.deviceManager;
                  MasterToken token = this.findEntryById(id);
                  ReportSheetLayout layout = new ReportSheetLayout(payload, token, manager);
                  layout.toString();
                  this.layoutsByName.put(name, layout);
               }
            }

            JsonArray mappings = root.optArray(mapTag);
            if (mappings != null) {
               for (int i = 0; i < mappings.items.size(); i++) {
                  JsonObject2 item = mappings.getObject(i);
                  Long id = item.getLong(idKey);
                  Long value = item.getLong(valueKey);
                  this.idRemap.put(id, value);
               }
            }

            JsonArray strings = root.optArray(stringListTag);
            if (strings != null) {
               for (int i = 0; i < strings.items.size(); i++) {
                  Object value = strings.get(i);
                  if (!(value instanceof String)) {
                     String message = new StringBuilder(errorPrefix).append(i).append(indexMessage).toString();
                     throw new JSONException(message);
                  }

                  ListPayload payload = this.parseBase64Gzip((String) value);
                  Object placeholder = CacheEntry.placeholder;
                  DeviceManager manager = this.deviceManager;
                  CacheEntry entry = new CacheEntry(manager, payload, (MasterToken) null, (ReportSheetLayout) null, (CryptoBase) null);
                  this.entries.add(entry);
                  entry.toString();
               }
            }

            JsonArray groups = root.optArray(setGroupTag);
            ArrayList<CacheEntry> validEntries = new ArrayList<>();
            if (groups != null) {
               for (int i = 0; i < groups.items.size(); i++) {
                  JsonObject2 group = groups.getObject(i);
                  Long id = group.getLong(idKey);
                  JsonArray nested = group.optArray(nestedListTag);
                  HashSet<CacheEntry> set = new HashSet<>(nested.items.size());
                  this.groupSets.put(id, set);
                  for (int j = 0; j < nested.items.size(); j++) {
                     JsonObject2 item = nested.getObject(j);
                     ListPayload payload = this.parseBase64Gzip(item.getString(itemDataKey));
                     String key = setIdKey;
                     long setId = -1L;
                     try {
                        setId = item.getLong(key);
                     } catch (Exception e) {
                     }

                     Object placeholder = CacheEntry.placeholder;
                     DeviceManager manager = this.deviceManager;
                     MasterToken token = this.findEntryById(id.longValue());
                     Iterator iterator = this.layoutsByName.values().iterator();
                     ReportSheetLayout layout;
                     while (true) {
                        if (!iterator.hasNext()) {
                           layout = null;
                           break;
                        }

                        layout = (ReportSheetLayout) iterator.next();
                        if (layout == null) {
                           continue;
                        }

                        if (layout.serialNumber == setId) {
                           layout.toString();
                           break;
                        }
                     }

                     CacheEntry entry = new CacheEntry(manager, payload, token, layout, (CryptoBase) null);
                     set.add(entry);
                     if (entry.isValid() && entry.isActive()) {
                        validEntries.add(entry);
                     }
                  }
               }
            }

            JsonArray sets = root.optArray(setListTag);
            if (sets != null) {
               for (int i = 0; i < sets.items.size(); i++) {
                  JsonObject2 group = sets.getObject(i);
                  Long setId = group.getLong(setIdKey);
                  JsonArray nested = group.optArray(nestedListTag);
                  HashSet<CacheEntry> set = new HashSet<>(nested.items.size());
                  this.setsById.put(setId, set);
                  for (int j = 0; j < nested.items.size(); j++) {
                     JsonObject2 item = nested.getObject(j);
                     CacheEntry entry = this.resolveItem(validEntries, setId.longValue(), item);
                     set.add(entry);
                     entry.toString();
                  }
               }
            }

            String selected = SharedPrefs.getString2(((ServiceContext) this.host).context, selectedKey, null);
            if (!ResourceUtils.isEmpty(selected)) {
               MasterToken newest = this.getNewestMasterToken();
               ReportSheetLayout layout = this.findLayoutByName(selected);
               if (newest != null && layout != null) {
                  this.envelope = new MessageEnvelope(selected, newest, layout);
               }
            }
         } catch (Throwable e) {
            // restore at least the selected layout bound to the newest token
            Context context = ((ServiceContext) this.host).context;
            String key = selectedKey;
            ReportSheetLayout layout = null;
            String selected = SharedPrefs.getString2(context, key, null);
            if (!ResourceUtils.isEmpty(selected)) {
               try {
                  StringReader reader = new StringReader(stored);
                  JsonParser parser = new JsonParser(reader);
                  JsonObject2 root = new JsonObject2(parser);
                  JsonArray tokens = root.optArray(entryListTag);
                  if (tokens != null) {
                     MasterToken newest = null;
                     for (int i = 0; i < tokens.items.size(); i++) {
                        ListPayload payload = this.parseBase64Gzip(tokens.getObject(i).getString(pageTag));
                        DeviceManager manager = this.deviceManager;
                        MasterToken candidate = new MasterToken(manager, payload);
                        if (newest == null || candidate.isNewerThan(newest)) {
                           newest = candidate;
                        }
                     }

                     if (newest != null) {
                        JsonArray layouts = root.optArray(entryTag);
                        if (layouts != null) {
                           for (int i = 0; i < layouts.items.size(); i++) {
                              JsonObject2 item = layouts.getObject(i);
                              String name = item.getString(nameKey);
                              ListPayload payload = this.parseBase64Gzip(item.getString(dataKey));
                              long id = item.getLong(idKey);
                              if (newest.serialNumber == id && selected.equals(name)) {
                                 DeviceManager manager = this.deviceManager;
                                 layout = new ReportSheetLayout(payload, newest, manager);
                                 break;
                              }
                           }

                           if (layout != null) {
                              this.envelope = new MessageEnvelope(selected, newest, layout);
                           }
                        }
                     }
                  }
               } catch (Throwable ignored) {
               }
            }
         }
      }
   }
}
