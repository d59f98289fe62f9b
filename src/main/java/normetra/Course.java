/*
 * Holds the whole course: its title shown in the header label, the ordered chapters that become
 * accordion panes, and the splash picture location given to Image.
 */
package normetra;

import java.util.List;

public class Course {
    
    public String courseName;
    public List<Chapter> listOfChapters;
    public String splashScreenPicturePath;
    
    public Course(String courseName,
            List<Chapter> listOfChapters,
            String splashScreenPicturePath){
        
        this.courseName = courseName;
        this.listOfChapters = listOfChapters;
        this.splashScreenPicturePath = splashScreenPicturePath;
        
    }
    
}
