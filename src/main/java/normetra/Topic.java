/*
 * One playable lesson: its label text in the navigation bar, a VideoType tag, and the media URL
 * string given to Media when clicked.
 */
package normetra;

public class Topic {
    
    public String topicName;
    public EnumInterface.VideoType videoType;
    public String videoPath;
    
    public Topic(String topicName,
            EnumInterface.VideoType videoType,
            String videoPath){
        
        this.topicName = topicName;
        this.videoType = videoType;
        this.videoPath = videoPath;
        
    }
    
    
}
