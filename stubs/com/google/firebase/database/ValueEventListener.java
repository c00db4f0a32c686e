// Stand-in for Firebase Realtime Database (com.google.firebase.database), because the real SDK is not
// available here; the data comes from a local JSON file.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {
    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
