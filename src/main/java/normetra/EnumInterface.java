/*
 * Nests the VideoType enum that tags each Topic; every topic built uses LESSON.
 */
package normetra;

public interface EnumInterface {
    public enum VideoType {LESSON,
                           HANDS_ON,
    QUIZZ;}
}
