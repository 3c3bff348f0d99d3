package media;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/** The media chosen in the gallery, in the order they were chosen, shared by its views. */
public class MediaSelection {
    /**
     * Lives as long as the process, and nothing here limits or clears it.
     */
    public static List<SelectMediaEntity> selectedList = new ArrayList<>();
}
