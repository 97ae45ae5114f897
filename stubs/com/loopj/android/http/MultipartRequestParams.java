// Stands in for the file arrays and forced multipart of later loopj android-async-http RequestParams, which 1.4.6
// lacks (put(String, File[]), setForceMultipartEntityContentType); files and forced multipart are sent here as one
// multipart body.
package com.loopj.android.http;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MultipartRequestParams extends RequestParams {

    private final List<String> fileKeys = new ArrayList<String>();
    private final List<FileWrapper> fileValues = new ArrayList<FileWrapper>();
    private boolean multipart;

    @Override
    public void put(String key, File file, String contentType) throws FileNotFoundException {
        if (file == null || !file.exists()) {
            throw new FileNotFoundException();
        }
        fileKeys.add(key);
        fileValues.add(new FileWrapper(file, contentType, null));
    }

    public void put(String key, File[] files) throws FileNotFoundException {
        for (File file : files) {
            put(key, file, APPLICATION_OCTET_STREAM);
        }
    }

    public void setForceMultipartEntityContentType(boolean forceMultipart) {
        multipart = forceMultipart;
    }

    @Override
    public HttpEntity getEntity(ResponseHandlerInterface progressHandler) throws IOException {
        if (!multipart && fileKeys.isEmpty()) {
            return super.getEntity(progressHandler);
        }
        String boundary = "----" + Long.toHexString(System.nanoTime());
        // The whole body is built in memory as one ByteArrayEntity, so progressHandler gets no
        // upload progress, unlike the library's streamed SimpleMultipartEntity.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Only plain string params and files go into this body; values put as objects or streams
        // are left out, though the library's multipart body carries them too.
        for (Map.Entry<String, String> param : urlParams.entrySet()) {
            head(body, boundary, param.getKey(), null, "text/plain; charset=UTF-8");
            body.write(param.getValue().getBytes("UTF-8"));
            body.write("\r\n".getBytes());
        }
        for (int i = 0; i < fileKeys.size(); i++) {
            FileWrapper file = fileValues.get(i);
            head(body, boundary, fileKeys.get(i), file.file.getName(), file.contentType);
            InputStream in = new FileInputStream(file.file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            body.write("\r\n".getBytes());
        }
        body.write(("--" + boundary + "--\r\n").getBytes());
        ByteArrayEntity entity = new ByteArrayEntity(body.toByteArray());
        entity.setContentType("multipart/form-data; boundary=" + boundary);
        return entity;
    }

    private static void head(ByteArrayOutputStream body, String boundary, String name, String fileName,
                             String contentType) throws IOException {
        String disposition = "form-data; name=\"" + name + "\"" + (fileName != null ? "; filename=\"" + fileName + "\"" : "");
        body.write(("--" + boundary + "\r\nContent-Disposition: " + disposition + "\r\nContent-Type: " + contentType
                + "\r\n\r\n").getBytes("UTF-8"));
    }
}
