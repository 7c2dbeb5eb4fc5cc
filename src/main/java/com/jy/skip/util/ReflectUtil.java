/*
 * Reflection helpers that read fields, call methods and build objects by name, calling
 * setAccessible so that private members can be reached. Field lookups climb the superclass chain
 * up to, but not including, Object. Method lookups use either the declared methods of the runtime
 * class or the public methods of a named class. Parameter types for method and constructor lookup
 * come from each argument's runtime class.
 */
package com.jy.skip.util;

import com.jy.xposed.skip.StringCipher;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 *FileName: com.jy.skip.util.ReflectUtil
 */
public class ReflectUtil {
    /**
     * Gets field.
     * 获取对象中本身定义的字段对象
     */
    public static Field[] getFields(Class<?> clazz) {
        // getDeclaredFields covers only this class and not inherited fields; each field is made
        // accessible so that private ones can be read.
        Field[] fields = clazz.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            fields[i].setAccessible(true);
        }
        return fields;
    }

    /**
     * 获取指定对象本身和父对象的全部变量
     */
    public static Field[] getAllFields(Class<?> clazz) {
        List<Field> fieldsList = new ArrayList<>();
        Class<?> tempClass = clazz;
        // Each class's fields are added before its superclass's, so subclass fields come first,
        // and Object's own fields are never included.
        while (tempClass != Object.class) {//到达Object类时停止
            Field[] fields = tempClass.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                fieldsList.add(fields[i]);
            }
            tempClass = tempClass.getSuperclass(); //得到父类,然后赋给自己
        }
        Field[] fieldArray = fieldsList.toArray(new Field[fieldsList.size()]);
        for (int i = 0; i < fieldArray.length; i++) {
            fieldArray[i].setAccessible(true);
        }
        return fieldArray;
    }

    /**
     * 返回成员变量的属性值,Object,无论任何类型都返回 Object对象
     */
    public static Object getProperty(Object owner, String fieldName) {
        Class ownerClass = owner.getClass();
        Field field = null;
        Class childClass = ownerClass;
        while (childClass != Object.class) {
            try {
                // The first class in the chain that declares the name wins, so a subclass field
                // hides a superclass field of the same name; each miss prints a stack trace before
                // the search moves up.
                field = childClass.getDeclaredField(fieldName);
                break;
            } catch (Exception e) {
                e.printStackTrace();
            }
            childClass = childClass.getSuperclass();
        }
        // The result is null when no class declares the field, when the value itself is null, and
        // when reading fails, so callers cannot tell these cases apart.
        if (field != null) {
            field.setAccessible(true);
            Object property = null;
            try {
                property = field.get(owner);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            return property;
        }
        return null;
    }

    public static Object getStaticProperty(String className, String fieldName)
            throws ClassNotFoundException, IllegalAccessException,
            NoSuchFieldException {
        Class ownerClass = Class.forName(className);
        // getField finds public fields only, inherited ones included; for a static field,
        // Field.get ignores its argument, so passing the Class object works.
        Field field = ownerClass.getField(fieldName);
        return field.get(ownerClass);
    }

    /**
     * 动态执行未知对象的方法(带参数的方法)
     */
    public static Object invokeMethod(Object owner, String methodName,
                                      Object... args) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Class ownerClass = owner.getClass();
        // The lookup uses the runtime class of each argument, so an Integer argument searches for
        // an Integer parameter rather than int, and a null argument throws; getDeclaredMethod
        // searches only the owner's own class.
        Class[] argsClass = new Class[args.length];
        for (int i = 0, j = args.length; i < j; i++) {
            argsClass[i] = args[i].getClass();
        }
        Method method = ownerClass.getDeclaredMethod(methodName, argsClass);
        method.setAccessible(true);
        return method.invoke(owner, args);
    }

    /**
     * 动态执行未知对象的方法(参数数量为0的方法)
     */
    public static Object invokeMethod(Object owner, String methodName)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        Class ownerClass = owner.getClass();
        // Only methods declared by the runtime class itself are found, whatever their visibility;
        // inherited ones are not found.
        Method method = ownerClass.getDeclaredMethod(methodName);
        method.setAccessible(true);
        return method.invoke(owner);
    }

    /**
     * 动态执行未知对象的方法
     */
    public static Object invokeMethodFromName(Object owner, String methodName,
                                              Object... args) throws Exception {
        Class ownerClass = owner.getClass();
        Method[] methodArray = ownerClass.getDeclaredMethods();
        Method findMethod = null;
        // Methods are matched by name only, and the first one that getDeclaredMethods lists is
        // taken; if that overload's parameters do not fit args, invoke throws.
        for (Method method : methodArray) {
            if (method.getName().equals(methodName)) {
                findMethod = method;
                break;
            }
        }
        if (findMethod == null) {
            throw new Exception(StringCipher.decrypt(""));
        } else {
            findMethod.setAccessible(true);
            return findMethod.invoke(owner, args);
        }
    }

    public static Object invokeStaticMethod(String className, String methodName, Object... args)
            throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        Class ownerClass = Class.forName(className);
        Class[] argsClass = new Class[args.length];
        for (int i = 0, j = args.length; i < j; i++) {
            argsClass[i] = args[i].getClass();
        }
        // getMethod finds public methods only, inherited ones included, and the method is invoked
        // with a null receiver, so it must be static.
        Method method = ownerClass.getMethod(methodName, argsClass);
        return method.invoke(null, args);
    }

    /**
     * 动态执行静态方法
     */
    public static Object invokeStaticMethod(String className, String methodName)
            throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        Class ownerClass = Class.forName(className);
        Method method = ownerClass.getMethod(methodName);
        return method.invoke(null);
    }

    /**
     * 构造一个指定类的对象实例
     */
    public static Object newInstance(Class clazz) throws IllegalAccessException,
            InstantiationException {
        // Class.newInstance runs the no-argument constructor, which must exist and be accessible.
        return clazz.newInstance();
    }

    /**
     * 构造一个指定类的对象实例
     */
    public static Object newInstance(Class clazz, Object[] args)
            throws IllegalAccessException, InstantiationException,
            NoSuchMethodException,
            InvocationTargetException {
        Class[] argClass = new Class[args.length];
        for (int i = 0, j = args.length; i < j; i++) {
            argClass[i] = args[i].getClass();
        }
        // getConstructor finds public constructors only, and their parameter types must equal the
        // runtime classes of the arguments exactly.
        Constructor cons = clazz.getConstructor(argClass);
        return cons.newInstance(args);
    }
}
