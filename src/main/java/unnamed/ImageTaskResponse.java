package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One AI image task of the task list: its results (each with an "image_id") and where it came from; read field by field. */
public final class ImageTaskResponse implements java.io.Serializable {
    public List<Map<String, String>> results = new ArrayList<>();
    public String task_source = "";
}
