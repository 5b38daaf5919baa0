package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

/** Area UploadFile: stores uploaded files; Store serves them by their path. */
final class UploadApi {

    static void register(Api api) {
        // Multipart: BusinessModule and the files. Answers one UploadBean a file under resultList.
        api.member("UploadFile/UploadFiles", new Api.Handler() {
            @Override
            public Object handle(Call call) throws ApiException {
                if (call.files.isEmpty()) {
                    throw new ApiException("请选择要上传的文件");
                }
                JSONArray results = new JSONArray();
                for (Call.Part file : call.files) {
                    JSONObject result = new JSONObject(true);
                    if (file.bytes.length == 0) {
                        result.put("IsSuccess", false);
                        result.put("Message", file.filename + " 是空文件");
                    } else {
                        String pid = UUID.randomUUID().toString().replace("-", "");
                        int dot = file.filename.lastIndexOf('.');
                        String path = "/upload/" + call.intParam("BusinessModule", 0) + "/" + pid
                                + (dot < 0 ? "" : file.filename.substring(dot).toLowerCase());
                        result.put("IsSuccess", true);
                        result.put("Pid", pid);
                        result.put("FullPath", call.store.putFile(path, file.type, file.bytes));
                        result.put("Message", "上传成功");
                    }
                    results.add(result);
                }
                JSONObject data = new JSONObject(true);
                data.put("resultList", results);
                return data;
            }
        });
    }
}
