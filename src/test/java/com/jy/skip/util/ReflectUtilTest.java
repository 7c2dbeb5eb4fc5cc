/*
 * Checks ReflectUtil's field lookup, property reads, method calls and construction against the
 * Base and Child classes declared below. Those classes supply private, package-private and static
 * members and an inherited field. Private members are reached only through ReflectUtil, so each
 * passing call shows that it opened them for access.
 */
package com.jy.skip.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectUtilTest {

    /**
     * Reads each field on a new instance of its declaring class before recording its name. A field
     * left inaccessible throws IllegalAccessException and fails the test, and static fields ignore
     * the instance.
     */
    private static List<String> names(Field[] fields) throws IllegalAccessException {
        List<String> names = new ArrayList<>();
        for (Field field : fields) {
            field.get(field.getDeclaringClass() == Child.class ? new Child() : new Base());
            names.add(field.getName());
        }
        return names;
    }

    @Test
    public void getFieldsListsDeclaredOnesAccessibleAndGetAllFieldsAddsSuperclasses() throws Exception {
        List<String> declared = names(ReflectUtil.getFields(Child.class));
        assertTrue(declared.contains("tag") && declared.contains("count"));
        // getFields returns only Child's own fields, so Base's private secret is absent.
        assertTrue(!declared.contains("secret"));
        List<String> all = names(ReflectUtil.getAllFields(Child.class));
        // NAME is a public static field of Base, so getAllFields also includes static fields of
        // superclasses.
        assertTrue(all.contains("count") && all.contains("secret") && all.contains("NAME"));
    }

    @Test
    public void getPropertySearchesSuperclassesAndMissingGivesNull() throws Exception {
        Child child = new Child();
        assertEquals("base", ReflectUtil.getProperty(child, "secret"));
        // A name that no class in the chain declares gives null rather than an exception.
        assertNull(ReflectUtil.getProperty(child, "missing"));
        assertEquals("static", ReflectUtil.getStaticProperty(Base.class.getName(), "NAME"));
    }

    @Test
    public void invokeMethodCallsPrivateMethodsWithAndWithoutArgs() throws Exception {
        Child child = new Child();
        // greet is private and takes a String; answer is private and takes no arguments.
        assertEquals("hi bob", ReflectUtil.invokeMethod(child, "greet", "bob"));
        assertEquals(42, ReflectUtil.invokeMethod(child, "answer"));
    }

    @Test
    public void invokeMethodFromNameFindsByNameAndThrowsWhenNoneHasIt() throws Exception {
        Child child = new Child();
        assertEquals("hi ann", ReflectUtil.invokeMethodFromName(child, "greet", "ann"));
        Exception e = assertThrows(Exception.class, () -> ReflectUtil.invokeMethodFromName(child, "nothing"));
        // The thrown class must be exactly Exception, not a subclass such as
        // NoSuchMethodException.
        assertEquals(Exception.class, e.getClass());
    }

    @Test
    public void invokeStaticMethodWithAndWithoutArgs() throws Exception {
        assertEquals("abab", ReflectUtil.invokeStaticMethod(Child.class.getName(), "twice", "ab"));
        assertEquals(7, ReflectUtil.invokeStaticMethod(Child.class.getName(), "seven"));
    }

    @Test
    public void newInstanceUsesTheMatchingConstructor() throws Exception {
        // The no-argument form calls Child(), which keeps count at 3. Passing "12345" selects
        // Child(String), which sets count to the length, 5.
        assertEquals(3, ((Child) ReflectUtil.newInstance(Child.class)).count);
        assertEquals(5, ((Child) ReflectUtil.newInstance(Child.class, new Object[]{"12345"})).count);
    }
}

/**
 * Fixture: a private field that only the superclass searches reach, and a public static field for
 * the static lookups.
 */
class Base {
    public static String NAME = "static";
    private String secret = "base";
}

/**
 * Fixture: its own private and package-private fields, two constructors, private instance methods
 * and public static methods for the invoke tests.
 */
class Child extends Base {
    private String tag = "child";
    int count = 3;

    public Child() {
    }

    public Child(String text) {
        count = text.length();
    }

    private String greet(String who) {
        return "hi " + who;
    }

    private int answer() {
        return 42;
    }

    public static String twice(String text) {
        return text + text;
    }

    public static int seven() {
        return 7;
    }
}
