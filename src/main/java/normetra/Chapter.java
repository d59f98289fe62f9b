/*
 * Groups a chapter's display name with its topic list, keeping the given list by reference rather
 * than copying it.
 */
package normetra;

import java.util.List;

public class Chapter {
    
    public String chapterName;
    public List<Topic> listOfTopics;
    
    public Chapter(String chapterName,
            List<Topic> listOfTopics){
        
        this.chapterName = chapterName;
        this.listOfTopics = listOfTopics;
        
    }

    
}
