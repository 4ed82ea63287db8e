/*
 * Reads a gzip-compressed binary stream of JSON records and writes them into the list cache of one
 * data source, under a key that is the MD5 of that source's request URI. The public entry point
 * wraps the input in a GZIPInputStream and closes it afterwards. triggerSynchronize reads a
 * header, parses each record into a map, and flushes the maps to CacheProxyDb in batches through
 * updateListCache. Only after every record has been read are the tick and expire stored for that
 * key.
 */
package com.nd.smartcan.accountclient.utils;

import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.commons.util.language.StringUtils;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.datalayer.cache.Api;
import com.nd.smartcan.datalayer.cache.CacheProxyDb;
import com.nd.smartcan.frame.model.DataSourceDefine;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.IOUtils;

public final class IncrementCacheUtil {

	private static final String TAG = "IncrementCacheUtil";

	/**
	 * Batch limit for each cache write: 2500 records flush at 1000 and 2000, and the last 500 are
	 * flushed after the loop.
	 */
	private static final int MAX_UPDATE_SIZE = 1000;
	
	public IncrementCacheUtil(){
		
	}

	/**
	 * The stream must hold a long update time, an int count, then that many records, each given as
	 * an int index, an int byte length and that many UTF-8 JSON bytes; DataInputStream reads these
	 * numbers big-endian.
	 */
	private static void triggerSynchronize(long orgId, Api api, DataSourceDefine dataSourceDefine, InputStream zipIn) throws IOException {
		DataInputStream dataIn = new DataInputStream(zipIn);

		// 读取updateTime
		long updateTime = dataIn.readLong();
		// 读取数据总数
		int count = dataIn.readInt();
		Logger.i(TAG, "updateTime=" + updateTime + ", count=" + count);
		String uniqueKey = getUniqueKey(orgId, dataSourceDefine);
		long expire = dataSourceDefine.getExpire();

		List<Object> objList = new ArrayList<Object>();
		for (int i = 0; i < count; i++) {
			// 读取数据序号与长度
			int index = dataIn.readInt();
			int len = dataIn.readInt();
			Logger.i(TAG, "index:" + index + ", len=" + len);
			// The text is read straight from zipIn rather than dataIn; this stays in step because
			// DataInputStream keeps no buffer of its own.
			String s = readString(zipIn, len);

			@SuppressWarnings("unchecked")
			Map<String, Object> map = (Map<String, Object>) Json2Std.getObectMapper().readValue(s, Map.class);
			objList.add(map);
			
			if (objList.size() >= MAX_UPDATE_SIZE) {
				updateListCache(objList, api, uniqueKey, expire, dataSourceDefine.getKeyField());
				objList.clear();
			}

			Logger.i(TAG, s);
		}

		dataIn.close();
		
		if (! objList.isEmpty()) {
			updateListCache(objList, api, uniqueKey, expire, dataSourceDefine.getKeyField());
		}
		// Tick and expire are written only when every record parsed; an exception earlier leaves
		// them as they were, though batches already flushed stay in the cache.
		CacheProxyDb.instance().updateTickforListRequest(updateTime, uniqueKey);
		CacheProxyDb.instance().updateExpireforListRequest(expire, uniqueKey);
	}
	
	public static void triggerSynchronizeWithGzipFile(long orgId, Api api, DataSourceDefine dataSourceDefine, InputStream zipIn) throws IOException {
		GZIPInputStream gzipStream = new GZIPInputStream(zipIn);
		try {
			triggerSynchronize(orgId, api, dataSourceDefine, gzipStream);
		} finally {
			gzipStream.close();
		}
	}
	
	private static String readString(InputStream in, int len) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Copies at most len bytes starting at the stream's current position; if the stream ends
		// early, the string is shorter than len.
		IOUtils.copyLarge(in, bytes, 0, len);
		return bytes.toString("UTF-8");
	}

	/**
	 * The key depends only on the API template, the org id and the page size, so equal inputs
	 * always give the same key.
	 */
	public static String getUniqueKey(long orgId, DataSourceDefine dataSourceDefine) {
		Map<String, Object> bindParam = new HashMap<String, Object>();
		bindParam.put("org_id", orgId);

		ClientResource clientResource = new ClientResource(dataSourceDefine.getApi());
		clientResource.bindArgument(bindParam);
		clientResource.bindArgument("__count", dataSourceDefine.getPagesize());
		String uri = clientResource.getURIBindMap();
		String uniqueKey = StringUtils.getMD5(uri.getBytes());
		return uniqueKey;
	}

	/**
	 * Each batch is written as page 0 with tick 0 in increment mode, and the key field also serves
	 * as the sort field.
	 */
	private static void updateListCache(List<Object> data, Api api, String uniqueKey, long expire, String keyField) {
		Map<String, Object> global = new HashMap<String, Object>();
		Map<String, Object> info = new HashMap<String, Object>();
		info.put("keyField", keyField);
		info.put("sortField", keyField);
		info.put("tick", (long)0);
		info.put("expire", expire);
		info.put("page", 0);
		info.put("incrementMode", true);
		info.put("lastSeq", "");
		
		info.put("encrypt", null);
		
		CacheProxyDb.instance().updateListCache(uniqueKey,  api, data, global, info);
	}
	
}
