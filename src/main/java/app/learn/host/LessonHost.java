package app.learn.host;

/**
 * The fragment that hosts ParentChildAdapter's sections: the Theory tab.
 */
public interface LessonHost {
}
