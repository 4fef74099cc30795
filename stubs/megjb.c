/*
 * Stand-in for the game's native engine libmegjb: it implements the two callbacks of
 * wwInAppPurchaseUtil and reports what arrived through android.util.Log (tag "megjb").
 */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *text)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "megjb"), (*env)->NewStringUTF(env, text));
}

static void reportString(JNIEnv *env, const char *what, jstring value)
{
	char text[256];
	const char *chars = value ? (*env)->GetStringUTFChars(env, value, NULL) : NULL;
	snprintf(text, sizeof text, "%s %s", what, chars ? chars : "null");
	if (chars)
		(*env)->ReleaseStringUTFChars(env, value, chars);
	report(env, text);
}

JNIEXPORT void JNICALL Java_com_quaravik_wwlibandroid_wwInAppPurchaseUtil_JniQueryInventoryFinished(
	JNIEnv *env, jclass util, jboolean success, jobjectArray products)
{
	report(env, success ? "inventory success" : "inventory failure");
	jsize count = products ? (*env)->GetArrayLength(env, products) : 0;
	for (jsize i = 0; i < count; i++)
	{
		jobject product = (*env)->GetObjectArrayElement(env, products, i);
		jfieldID id = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, product), "m_id", "Ljava/lang/String;");
		reportString(env, "product", (*env)->GetObjectField(env, product, id));
	}
}

JNIEXPORT void JNICALL Java_com_quaravik_wwlibandroid_wwInAppPurchaseUtil_JniPurchaseDone(
	JNIEnv *env, jclass util, jboolean success, jstring id)
{
	reportString(env, success ? "purchase success" : "purchase failure", id);
}
