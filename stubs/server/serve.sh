#!/usr/bin/env bash
# Stand-in for the app's remote config server: serves this folder (config.json, ads.json and the
# ads' images) on localhost:8765.
cd "$(dirname "$0")" && exec python3 -m http.server 8765 --bind 127.0.0.1
