// Stand-in for the maker's content-service client: synchronous upload and download by dentry id against
// ${ContentBaseUrl} (through StandInServer.url), authorised by the caller's content-service session.
package com.nd.smartcan.content.obj;

import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.content.base.authorize.IGetSession;
import com.nd.smartcan.content.base.bean.Dentry;
import com.nd.smartcan.frame.dao.GlobalHttpConfig;

import org.apache.commons.io.IOUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.UUID;

import standin.StandInServer;

public class CSClient {

    /**
     * Progress of a transfer (callers pass null).
     */
    public interface IDataProcessListener {
    }

    public static void downloadByIdSync(String serviceName, UUID dentryId, String localPath, String ext, int size,
                                        IDataProcessListener listener, IGetSession session) throws Exception {
        HttpURLConnection connection = open("download?dentryId=" + dentryId + "&serviceName=" + encode(serviceName)
                + "&session=" + session.getSession());
        InputStream in = check(connection);
        OutputStream out = new FileOutputStream(localPath);
        try {
            IOUtils.copy(in, out);
        } finally {
            in.close();
            out.close();
        }
    }

    public static Dentry uploadSync(String serviceName, String localFile, String remotePath, String ext, int scope,
                                    IDataProcessListener listener, IGetSession session) throws Exception {
        HttpURLConnection connection = open("upload?serviceName=" + encode(serviceName) + "&path=" + encode(remotePath)
                + "&scope=" + scope + "&session=" + session.getSession());
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        OutputStream out = connection.getOutputStream();
        out.write(Files.readAllBytes(Paths.get(localFile)));
        out.close();
        InputStream in = check(connection);
        try {
            return Json2Std.getObectMapper().readValue(in, Dentry.class);
        } finally {
            in.close();
        }
    }

    private static HttpURLConnection open(String pathAndQuery) throws IOException {
        return (HttpURLConnection) new URL(StandInServer.url(GlobalHttpConfig.getArgument("ContentBaseUrl") + pathAndQuery)).openConnection();
    }

    private static InputStream check(HttpURLConnection connection) throws IOException {
        int status = connection.getResponseCode();
        if (status >= 400) {
            InputStream error = connection.getErrorStream();
            throw new IOException("content service " + status + ": " + (error == null ? "" : IOUtils.toString(error, StandardCharsets.UTF_8)));
        }
        return connection.getInputStream();
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }
}
