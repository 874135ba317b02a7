// Stand-in for the server side of the voice broadcast (ui/voicefloat): a pushed message's detail, valid for its seconds from now.
package backend;

import com.google.gson.JsonObject;

import backend.Backend.Fail;

final class WebApi {

    static void register(Backend b) {
        b.app("external/pushMessageService/pushMessageService/getMessageDetailById", c -> {
            JsonObject m = b.find("voiceMessages", "slientMessageId", c.s("slientMessageId"));
            if (m == null) {
                throw new Fail("6001", "消息不存在");
            }
            JsonObject out = m.deepCopy();
            long now = System.currentTimeMillis();
            out.remove("validSeconds");
            out.addProperty("createTime", now);
            out.addProperty("validityTime", now / 1000 + m.get("validSeconds").getAsLong());
            return out;
        });
    }
}
