/* libapi-keys: hands MySingleton the API key. The key is a local setting given at build time
   (-DAPI_KEY, the pom's api.key property); the backend checks each request's signature with the same one. */
#include <jni.h>

#ifndef API_KEY
#define API_KEY "sipoint-local-key"
#endif

JNIEXPORT jstring JNICALL
Java_id_co_alrevia_sipoint_library_MySingleton_getAPIKey(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return (*env)->NewStringUTF(env, API_KEY);
}
