/*
 * Stand-in for the game's native engine (libgame.so), which can't be had here. It implements
 * every `native` method that the Java side declares; each call forwards its name and its
 * arguments (primitives boxed) to standin.EngineRecorder.record(String, Object[]), found through
 * the declaring class's loader. NetUtils.tempKey() also answers the stand-in engine's AES key,
 * STANDIN_ENGINE_KEY below (16 bytes). Built by the pom's native-engine execution.
 */
#include <jni.h>
#include <stdarg.h>
#include <stddef.h>

/* The stand-in engine's AES key (AES-128: exactly 16 bytes), answered by NetUtils.tempKey(). */
#define STANDIN_ENGINE_KEY "StandInEngineK16"

static jobject box(JNIEnv *env, const char *type, const char *sig, ...)
{
	jclass cls = (*env)->FindClass(env, type);
	jmethodID valueOf = (*env)->GetStaticMethodID(env, cls, "valueOf", sig);
	va_list ap;
	va_start(ap, sig);
	jobject boxed = (*env)->CallStaticObjectMethodV(env, cls, valueOf, ap);
	va_end(ap);
	return boxed;
}

static void record(JNIEnv *env, const char *name, int count, jobject *args)
{
	jclass recorder = (*env)->FindClass(env, "standin/EngineRecorder");
	if (recorder == NULL) {
		return; /* the pending NoClassDefFoundError reaches the caller */
	}
	jmethodID method = (*env)->GetStaticMethodID(env, recorder, "record",
			"(Ljava/lang/String;[Ljava/lang/Object;)V");
	jobjectArray array = (*env)->NewObjectArray(env, count,
			(*env)->FindClass(env, "java/lang/Object"), NULL);
	for (int i = 0; i < count; i++) {
		(*env)->SetObjectArrayElement(env, array, i, args[i]);
	}
	(*env)->CallStaticVoidMethod(env, recorder, method, (*env)->NewStringUTF(env, name), array);
}

/* A static native method without arguments. */
#define NO_ARGS(prefix, name) \
	JNIEXPORT void JNICALL prefix##_##name(JNIEnv *env, jclass cls) \
	{ \
		record(env, #name, 0, NULL); \
	}

/* A GlibHttpConnection callback with the answer's status code and one object (text or bytes). */
#define CODE_AND_OBJECT(name, type) \
	JNIEXPORT void JNICALL Java_com_selneza_aow_utils_net_GlibHttpConnection_##name( \
			JNIEnv *env, jobject self, jint code, type value) \
	{ \
		jobject args[] = {box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", code), value}; \
		record(env, #name, 2, args); \
	}

NO_ARGS(Java_com_selneza_aow_utils_commonTools_CommonUtils, callLuaOnPause)
NO_ARGS(Java_com_selneza_aow_utils_commonTools_CommonUtils, callLuaOnResume)
NO_ARGS(Java_com_selneza_aow_utils_commonTools_CommonUtils, initJNI)
NO_ARGS(Java_com_selneza_aow_utils_commonTools_CommonUtils, releaseJNI)
NO_ARGS(Java_com_selneza_aow_utils_movie_VideoEngine, initJNI)
NO_ARGS(Java_com_selneza_aow_utils_movie_VideoEngine, releaseJNI)
NO_ARGS(Java_com_selneza_aow_utils_net_GlibHttpConnection, initJNI)
NO_ARGS(Java_com_selneza_aow_utils_net_GlibHttpConnection, releaseJNI)
NO_ARGS(Java_com_selneza_aow_utils_net_NetUtils, initJNI)
NO_ARGS(Java_com_selneza_aow_utils_net_NetUtils, releaseJNI)
NO_ARGS(Java_com_selneza_aow_utils_sdk_Mobo_MoboMethod, initJNI)
NO_ARGS(Java_com_selneza_aow_utils_sdk_facebook_facebookActivity, OnShareFacebookSucc)
NO_ARGS(Java_com_selneza_aow_utils_sdk_facebook_facebookActivity, initJNI)
NO_ARGS(Java_com_selneza_aow_utils_sound_AudioEngine, initJNI)
NO_ARGS(Java_com_selneza_aow_utils_sound_AudioEngine, releaseJNI)
NO_ARGS(Java_com_selneza_aow_utils_store_GEStoreUtils, initJNI)
NO_ARGS(Java_com_selneza_aow_utils_store_GEStoreUtils, releaseJNI)

CODE_AND_OBJECT(jniCallLuaBinaryCallback, jbyteArray)
CODE_AND_OBJECT(jniCallLuaDownloadCallback, jstring)
CODE_AND_OBJECT(jniCallLuaErrorCallback, jstring)
CODE_AND_OBJECT(jniCallLuaJsonCallback, jstring)
CODE_AND_OBJECT(jniCallLuaTextCallback, jstring)

JNIEXPORT void JNICALL Java_com_selneza_aow_utils_commonTools_CommonUtils_OnWebviewResponse(JNIEnv *env, jclass cls, jstring response)
{
	jobject args[] = {response};
	record(env, "OnWebviewResponse", 1, args);
}

JNIEXPORT void JNICALL Java_com_selneza_aow_utils_commonTools_CommonUtils_callLuaOnAlertViewCanceled(JNIEnv *env, jclass cls, jint buttonId)
{
	jobject args[] = {box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", buttonId)};
	record(env, "callLuaOnAlertViewCanceled", 1, args);
}

JNIEXPORT void JNICALL Java_com_selneza_aow_utils_net_GlibHttpConnection_jniCallLuaProgressCallback(JNIEnv *env, jobject self, jfloat percentage, jbyteArray data)
{
	jobject args[] = {box(env, "java/lang/Float", "(F)Ljava/lang/Float;", (double) percentage), data};
	record(env, "jniCallLuaProgressCallback", 2, args);
}

JNIEXPORT void JNICALL Java_com_selneza_aow_utils_net_GlibHttpConnection_jniLuaLError(JNIEnv *env, jobject self, jstring msg)
{
	jobject args[] = {msg};
	record(env, "jniLuaLError", 1, args);
}

JNIEXPORT jstring JNICALL Java_com_selneza_aow_utils_net_NetUtils_tempKey(JNIEnv *env, jclass cls)
{
	record(env, "tempKey", 0, NULL);
	return (*env)->NewStringUTF(env, STANDIN_ENGINE_KEY);
}

JNIEXPORT void JNICALL Java_com_selneza_aow_utils_sdk_Mobo_MoboMethod_checkLoginSDK(JNIEnv *env, jclass cls, jstring data)
{
	jobject args[] = {data};
	record(env, "checkLoginSDK", 1, args);
}

JNIEXPORT void JNICALL Java_com_selneza_aow_utils_sdk_facebook_facebookActivity_OnGetFacebookUserID(JNIEnv *env, jclass cls, jstring id, jstring name, jstring email)
{
	jobject args[] = {id, name, email};
	record(env, "OnGetFacebookUserID", 3, args);
}

JNIEXPORT void JNICALL Java_com_selneza_aow_utils_store_GEStoreUtils_transactionFailed(JNIEnv *env, jclass cls, jboolean isCanceled)
{
	jobject args[] = {box(env, "java/lang/Boolean", "(Z)Ljava/lang/Boolean;", isCanceled)};
	record(env, "transactionFailed", 1, args);
}

JNIEXPORT void JNICALL Java_com_selneza_aow_utils_store_GEStoreUtils_verifyPurchase(JNIEnv *env, jclass cls, jstring orderId, jstring receiptData, jstring sigData)
{
	jobject args[] = {orderId, receiptData, sigData};
	record(env, "verifyPurchase", 3, args);
}
